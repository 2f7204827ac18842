/*
 * Wires a RulePop to its inflated layout. The constructor finds the root layout, title and content
 * views by id and stores them in the target's fields, and it makes the confirm button forward
 * clicks to the target's onViewClicked. unbind undoes this and may run only once, because the
 * target reference also marks whether the binding is still in place.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class RulePop_ViewBinding implements Unbinder {
  private RulePop target;

  private View btnConfirmView;

  @UiThread
  public RulePop_ViewBinding(final RulePop target, View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The confirm button is listened to but not stored on the target, so this class keeps it for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RulePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvTitle = null;
    target.tvContent = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
