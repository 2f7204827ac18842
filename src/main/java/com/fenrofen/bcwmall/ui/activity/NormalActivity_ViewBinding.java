/*
 * Binds NormalActivity's views from the given view, or from the window's decor view, and wires the
 * img_window, rl_vip and rl_svip clicks to onViewClicked. The three clickable views are kept in
 * fields so unbind can remove their listeners after clearing the activity's view fields and the
 * target.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.stickytab.ScrollableLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.NoScrollViewPager;

public class NormalActivity_ViewBinding implements Unbinder {
  private NormalActivity target;

  private View imgWindowView;

  private View rlVipView;

  private View rlSvipView;

  @UiThread
  public NormalActivity_ViewBinding(NormalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalActivity_ViewBinding(final NormalActivity target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    // Plain View lookups with no cast, since the tab indicators are only shown or hidden.
    target.triView1 = Utils.findRequiredView(source, R.id.tri_view1, "field 'triView1'");
    target.triView2 = Utils.findRequiredView(source, R.id.tri_view2, "field 'triView2'");
    View view;
    // img_window is both a bound field and a click source, so one lookup serves both, and the
    // description names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.img_window, "field 'imgWindow' and method 'onViewClicked'");
    target.imgWindow = Utils.castView(view, R.id.img_window, "field 'imgWindow'", ImageView.class);
    imgWindowView = view;
    // The debouncing listener ignores a repeat click until a posted re-enable runs, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_vip and rl_svip have no activity fields; they are kept here only so their listeners can
    // be cleared on unbind.
    view = Utils.findRequiredView(source, R.id.rl_vip, "method 'onViewClicked'");
    rlVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_svip, "method 'onViewClicked'");
    rlSvipView = view;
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
    NormalActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.viewPager = null;
    target.scrollableLayout = null;
    target.triView1 = null;
    target.triView2 = null;
    target.imgWindow = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    imgWindowView.setOnClickListener(null);
    imgWindowView = null;
    rlVipView.setOnClickListener(null);
    rlVipView = null;
    rlSvipView.setOnClickListener(null);
    rlSvipView = null;
  }
}
