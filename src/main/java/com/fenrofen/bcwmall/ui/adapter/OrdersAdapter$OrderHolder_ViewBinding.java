/*
 * Finds each view of an order card under the inflated item view and stores it in the matching
 * field of an OrdersAdapter.OrderHolder, then clears those fields again in unbind. The constructor
 * must run before the holder reads any of its fields. Only the first unbind call succeeds, because
 * a second call finds target already null and throws.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class OrdersAdapter$OrderHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private OrdersAdapter.OrderHolder target;

  @UiThread
  public OrdersAdapter$OrderHolder_ViewBinding(OrdersAdapter.OrderHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is not found under source or the
    // view is not of the requested class, so the item layout must contain all nine ids.
    target.llMerchantName = Utils.findRequiredViewAsType(source, R.id.ll_merchant_name, "field 'llMerchantName'", LinearLayout.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tvPriceDesc'", TextView.class);
    target.btnOrderAction = Utils.findRequiredViewAsType(source, R.id.btn_order_action, "field 'btnOrderAction'", TextView.class);
    target.btnExpressAction = Utils.findRequiredViewAsType(source, R.id.btn_express_action, "field 'btnExpressAction'", TextView.class);
    target.btnExtendAction = Utils.findRequiredViewAsType(source, R.id.btn_extend_action, "field 'btnExtendAction'", TextView.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.rlOrderActionLayout = Utils.findRequiredViewAsType(source, R.id.rl_order_action_layout, "field 'rlOrderActionLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before the views are cleared makes any later
    // unbind reach the null check and throw.
    OrdersAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps these views reachable.
    target.llMerchantName = null;
    target.tvMerchantName = null;
    target.tvOrderState = null;
    target.tvPriceDesc = null;
    target.btnOrderAction = null;
    target.btnExpressAction = null;
    target.btnExtendAction = null;
    target.rcList = null;
    target.rlOrderActionLayout = null;
  }
}
