/*
 * Binds IncomeFragment's list and loading views from an inflated layout. The constructor looks up
 * each required view by id, checks its type and stores it on the fragment, and unbind releases
 * those references. The first unbind nulls the stored target, so any second call throws
 * IllegalStateException.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.fenrofen.bcwmall.R;

public class IncomeFragment_ViewBinding implements Unbinder {
  private IncomeFragment target;

  @UiThread
  public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
    this.target = target;

    target.prcList = Utils.findRequiredViewAsType(source, R.id.prc_list, "field 'prcList'", PageRecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prcList = null;
    target.loadingLayout = null;
  }
}
