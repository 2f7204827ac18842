/*
 * ButterKnife binding for ActCouponHolder: the constructor looks up the required flow_coupon
 * FlowLayout in source and stores it in flowCoupon, and unbind releases that reference.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.wefika.flowlayout.FlowLayout;

public class GoodsActAdapter$ActCouponHolder_ViewBinding implements Unbinder {
  private GoodsActAdapter.ActCouponHolder target;

  @UiThread
  public GoodsActAdapter$ActCouponHolder_ViewBinding(GoodsActAdapter.ActCouponHolder target,
      View source) {
    this.target = target;

    target.flowCoupon = Utils.findRequiredViewAsType(source, R.id.flow_coupon, "field 'flowCoupon'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsActAdapter.ActCouponHolder target = this.target;
    // A second unbind call fails fast here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowCoupon = null;
  }
}
