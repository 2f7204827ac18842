/*
 * Puts the views with ids prc_list and loading_layout from the inflated view into RedBagFragment's
 * fields, and unbind sets them back to null. findRequiredViewAsType fails when a view is missing
 * or has the wrong type.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.fenrofen.bcwmall.R;

public class RedBagFragment_ViewBinding implements Unbinder {
  private RedBagFragment target;

  @UiThread
  public RedBagFragment_ViewBinding(RedBagFragment target, View source) {
    this.target = target;

    target.prcList = Utils.findRequiredViewAsType(source, R.id.prc_list, "field 'prcList'", PageRecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBagFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prcList = null;
    target.loadingLayout = null;
  }
}
