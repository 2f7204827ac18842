/*
 * Looks up MessagePop's content text and its two buttons in the inflated layout and assigns them
 * to the pop's fields. Taps on both buttons go through a debouncing listener to onViewClicked.
 * unbind may run once; it nulls the three fields and removes both listeners.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class MessagePop_ViewBinding implements Unbinder {
  private MessagePop target;

  private View view7f090071;

  private View view7f090091;

  @UiThread
  public MessagePop_ViewBinding(final MessagePop target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Each button is both stored in a field and used as a click target, so it is found once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePop target = this.target;
    // Guards against a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnCancel = null;
    target.btnOk = null;

    // Listeners are cleared through the saved views, since the pop's fields were nulled just
    // above.
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
  }
}
