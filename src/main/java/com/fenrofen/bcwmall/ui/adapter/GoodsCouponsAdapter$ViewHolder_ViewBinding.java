/*
 * Binds the six coupon row views of a GoodsCouponsAdapter.ViewHolder from its inflated row, and
 * clears them again on unbind. The constructor looks up each id under source and assigns the view
 * to the matching holder field. unbind reverses this only once, because it nulls target before the
 * fields.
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

public class GoodsCouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCouponsAdapter.ViewHolder target;

  @UiThread
  public GoodsCouponsAdapter$ViewHolder_ViewBinding(GoodsCouponsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing under source
    // or the view is not the given class, so a row layout lacking any of these ids fails here when
    // the row is bound.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.imgCouponGeted = Utils.findRequiredViewAsType(source, R.id.img_coupon_geted, "field 'imgCouponGeted'", ImageView.class);
    target.tvCouponClick = Utils.findRequiredViewAsType(source, R.id.tv_coupon_click, "field 'tvCouponClick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCouponsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvLimit = null;
    target.tvName = null;
    target.tvDate = null;
    target.imgCouponGeted = null;
    target.tvCouponClick = null;
  }
}
