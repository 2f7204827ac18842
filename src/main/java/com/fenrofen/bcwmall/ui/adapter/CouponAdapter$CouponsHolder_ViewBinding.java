/*
 * Fills the six view fields of a CouponAdapter.CouponsHolder from an inflated coupon row and
 * clears them again on unbind. The constructor looks up each view by id under the given root and
 * assigns it to the holder. unbind drops the holder reference before nulling the fields, so a
 * second call throws instead of silently succeeding.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class CouponAdapter$CouponsHolder_ViewBinding implements Unbinder {
  private CouponAdapter.CouponsHolder target;

  @UiThread
  public CouponAdapter$CouponsHolder_ViewBinding(CouponAdapter.CouponsHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent under source or the view is
    // of another class, and the quoted field description goes into that message.
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvVipOwn = Utils.findRequiredViewAsType(source, R.id.tv_vip_own, "field 'tvVipOwn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.CouponsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponMoney = null;
    target.tvTitle = null;
    target.tvRule = null;
    target.tvTime = null;
    target.imgType = null;
    target.tvVipOwn = null;
  }
}
