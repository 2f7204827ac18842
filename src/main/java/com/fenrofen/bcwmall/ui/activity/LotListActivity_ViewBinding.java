/*
 * Binds LotListActivity's slidingTab and viewPager fields to the layout views sliding_tab and
 * view_pager, checking each view's type, and unbind nulls both fields again.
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

public class LotListActivity_ViewBinding implements Unbinder {
  private LotListActivity target;

  @UiThread
  public LotListActivity_ViewBinding(LotListActivity target) {
    // Uses the window's decor view, so setContentView must run first or the lookups throw
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotListActivity_ViewBinding(LotListActivity target, View source) {
    this.target = target;

    target.slidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'slidingTab'", BcwSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotListActivity target = this.target;
    // target serves as the bound flag: a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTab = null;
    target.viewPager = null;
  }
}
