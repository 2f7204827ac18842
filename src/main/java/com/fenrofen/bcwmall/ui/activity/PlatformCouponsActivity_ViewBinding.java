/*
 * Connects PlatformCouponsActivity's list and loading-layout fields to views in its layout and
 * clears them again. The one-argument constructor searches the window's decor view. Each lookup
 * fails when the id is missing or the view has the wrong type. unbind may run only once, because
 * it nulls target and a second call throws.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;

public class PlatformCouponsActivity_ViewBinding implements Unbinder {
  private PlatformCouponsActivity target;

  @UiThread
  public PlatformCouponsActivity_ViewBinding(PlatformCouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformCouponsActivity_ViewBinding(PlatformCouponsActivity target, View source) {
    this.target = target;

    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformCouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
    target.loadingLayout = null;
  }
}
