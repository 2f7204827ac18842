/*
 * Finds the six views of an available-coupon row inside the row view and assigns them to the
 * AvailableCouponHolder: the money block and its amount text, the tips text, the name, the
 * description and the choice icon. unbind nulls them again and throws if run a second time.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class AvailCouponAdapter$AvailableCouponHolder_ViewBinding implements Unbinder {
  private AvailCouponAdapter.AvailableCouponHolder target;

  @UiThread
  public AvailCouponAdapter$AvailableCouponHolder_ViewBinding(
      AvailCouponAdapter.AvailableCouponHolder target, View source) {
    this.target = target;

    // Lookups throw, naming the field, if item_available_coupon lacks one of these ids or holds a
    // different view class there, so these ids must match that layout.
    target.llCouponMoney = Utils.findRequiredViewAsType(source, R.id.ll_coupon_money, "field 'llCouponMoney'", LinearLayout.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvCouponTips = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tips, "field 'tvCouponTips'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
    target.imgChoice = Utils.findRequiredViewAsType(source, R.id.img_choice, "field 'imgChoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailCouponAdapter.AvailableCouponHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent, so the check above catches repeats.
    this.target = null;

    target.llCouponMoney = null;
    target.tvCouponMoney = null;
    target.tvCouponTips = null;
    target.tvCouponName = null;
    target.tvCouponDesc = null;
    target.imgChoice = null;
  }
}
