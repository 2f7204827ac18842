/*
 * Binds OrdersFragment's refresh layout, paged list and loading layout from the given root view.
 * unbind clears all three fields, and may run only once for each binding.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrofen.bcwmall.R;

public class OrdersFragment_ViewBinding implements Unbinder {
  private OrdersFragment target;

  @UiThread
  public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a layout without one of these ids, or with the wrong
    // widget type, fails while binding instead of leaving a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.prcList = Utils.findRequiredViewAsType(source, R.id.prc_list, "field 'prcList'", PageRecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind call finds null and throws.
    this.target = null;

    // These three fields are cleared so the fragment holds no references to the views after they
    // are destroyed.
    target.refreshLayout = null;
    target.prcList = null;
    target.loadingLayout = null;
  }
}
