/*
 * Connects PlatformMerchantPop to its layout. It finds the root, list, title and OK views by id,
 * stores them in the pop, and forwards debounced taps on the OK text and the close icon to
 * onViewClicked. unbind runs once, nulls the four fields and removes both listeners.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class PlatformMerchantPop_ViewBinding implements Unbinder {
  private PlatformMerchantPop target;

  private View view7f0903f7;

  private View view7f09014c;

  @UiThread
  public PlatformMerchantPop_ViewBinding(final PlatformMerchantPop target, View source) {
    this.target = target;

    View view;
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_ok is found once and used both as the tvOk field and as a click target; img_close gets
    // only a listener and no field.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f0903f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    view7f09014c = view;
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
    PlatformMerchantPop target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, pop methods that use rcList or the other bound fields would hit null.
    target.rlRoot = null;
    target.rcList = null;
    target.tvTitle = null;
    target.tvOk = null;

    view7f0903f7.setOnClickListener(null);
    view7f0903f7 = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
  }
}
