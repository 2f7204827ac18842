/*
 * Binds the six views of a merchant block into an OrderMerchantAdapter.ViewHolder: name, nested
 * goods list, coupon text, shipping fee, total and coupon area. Unbind clears every field and the
 * stored target, so it works once; a second call throws IllegalStateException.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class OrderMerchantAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderMerchantAdapter.ViewHolder target;

  @UiThread
  public OrderMerchantAdapter$ViewHolder_ViewBinding(OrderMerchantAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    // rcList must be a RecyclerView, because the holder's constructor sets up its layout manager,
    // decoration and adapter right after this binding.
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.tvDiscountUrl = Utils.findRequiredViewAsType(source, R.id.tv_discount_url, "field 'tvDiscountUrl'", TextView.class);
    target.tvShipFee = Utils.findRequiredViewAsType(source, R.id.tv_ship_fee, "field 'tvShipFee'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    // llDiscount is the area whose tap the adapter turns into a coupon callback.
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMerchantAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMerchantName = null;
    target.rcList = null;
    target.tvDiscountUrl = null;
    target.tvShipFee = null;
    target.tvTotalFee = null;
    target.llDiscount = null;
  }
}
