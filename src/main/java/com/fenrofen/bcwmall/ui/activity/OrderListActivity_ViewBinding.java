/*
 * Binds the sliding tab strip and the ViewPager of OrderListActivity from a root view, by default
 * the window's decor view, and nulls both fields on unbind.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.BcwSlidingTabLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'slidingTabLayout'", BcwSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
