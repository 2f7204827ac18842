/*
 * Fills the five TextView fields of a CouponCenterAdapter.ViewHolder by id from an inflated
 * coupon-center row, and nulls them on unbind. unbind clears the holder reference before the
 * fields, so it works once and throws IllegalStateException on any later call.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class CouponCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponCenterAdapter.ViewHolder target;

  @UiThread
  public CouponCenterAdapter$ViewHolder_ViewBinding(CouponCenterAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the lookup throw with the quoted field
    // name in its message.
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvCouponTips = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tips, "field 'tvCouponTips'", TextView.class);
    target.tvReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.tv_receive_coupon, "field 'tvReceiveCoupon'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCenterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponMoney = null;
    target.tvCouponTips = null;
    target.tvReceiveCoupon = null;
    target.tvCouponName = null;
    target.tvCouponDesc = null;
  }
}
