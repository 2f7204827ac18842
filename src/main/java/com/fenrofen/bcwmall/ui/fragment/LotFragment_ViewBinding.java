/*
 * Binds LotFragment's list, refresh layout, loading layout and banner image from the given root
 * view, and routes banner taps to onBannerClick. The constructor stores the target, and unbind
 * clears the same fields and the banner listener. Each binding may be unbound only once.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrofen.bcwmall.R;

public class LotFragment_ViewBinding implements Unbinder {
  private LotFragment target;

  /**
   * The banner view is kept here so unbind can still detach its click listener after the target's
   * field has been set to null.
   */
  private View viewNivBanner;

  @UiThread
  public LotFragment_ViewBinding(final LotFragment target, View source) {
    this.target = target;

    View view;
    target.rcList = Utils.findRequiredViewAsType(source, R.id.prc_list, "field 'rcList'", PageRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // One lookup serves both the field and the click handler, so if the view is missing, the error
    // text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.niv_banner, "field 'nivBanner' and method 'onBannerClick'");
    target.nivBanner = Utils.castView(view, R.id.niv_banner, "field 'nivBanner'", ImageView.class);
    viewNivBanner = view;
    // DebouncingOnClickListener ignores taps that follow too quickly after a previous one, so a
    // fast double tap calls onBannerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBannerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LotFragment target = this.target;
    // The target reference is the only record of whether this binding is live, so a second unbind
    // fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
    target.refreshLayout = null;
    target.loadingLayout = null;
    target.nivBanner = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the banner
    // view no longer keeps it reachable.
    viewNivBanner.setOnClickListener(null);
    viewNivBanner = null;
  }
}
