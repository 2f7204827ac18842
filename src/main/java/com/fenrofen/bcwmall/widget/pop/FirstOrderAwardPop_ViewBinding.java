/*
 * Connects FirstOrderAwardPop to its inflated layout. The constructor finds the two text views and
 * assigns them to the pop's fields, then attaches click listeners to the content area and the
 * close icon. Both listeners forward to onViewClicked. unbind reverses this by nulling the fields
 * and detaching the listeners, and it may be called only once.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class FirstOrderAwardPop_ViewBinding implements Unbinder {
  private FirstOrderAwardPop target;

  /**
   * Kept so unbind can detach the listeners from the same views it attached them to.
   */
  private View rlContentView;

  private View imgCloseView;

  @UiThread
  public FirstOrderAwardPop_ViewBinding(final FirstOrderAwardPop target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onViewClicked'");
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstOrderAwardPop target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvCount = null;

    rlContentView.setOnClickListener(null);
    rlContentView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
