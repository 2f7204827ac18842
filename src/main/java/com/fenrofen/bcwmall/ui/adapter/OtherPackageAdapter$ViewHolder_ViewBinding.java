/*
 * Finds the six views of a package card under the inflated item view and stores them in an
 * OtherPackageAdapter.ViewHolder, then nulls those fields in unbind. The fields can be read only
 * after the constructor has run. A second unbind throws.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class OtherPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how a repeated unbind is detected.
   */
  private OtherPackageAdapter.ViewHolder target;

  @UiThread
  public OtherPackageAdapter$ViewHolder_ViewBinding(OtherPackageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail with an error naming the
    // field, so item_other_package must define all six ids.
    target.tvCardDate = Utils.findRequiredViewAsType(source, R.id.tv_card_date, "field 'tvCardDate'", TextView.class);
    target.tvZhuanxiang = Utils.findRequiredViewAsType(source, R.id.tv_zhuanxiang, "field 'tvZhuanxiang'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.llYifenqian = Utils.findRequiredViewAsType(source, R.id.ll_yifenqian, "field 'llYifenqian'", LinearLayout.class);
    target.tvYifenqianCount = Utils.findRequiredViewAsType(source, R.id.tv_yifenqian_count, "field 'tvYifenqianCount'", TextView.class);
    target.llTehuiProduct = Utils.findRequiredViewAsType(source, R.id.ll_tehui_product, "field 'llTehuiProduct'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second call reaches the null check and throws.
    OtherPackageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardDate = null;
    target.tvZhuanxiang = null;
    target.llCoupon = null;
    target.llYifenqian = null;
    target.tvYifenqianCount = null;
    target.llTehuiProduct = null;
  }
}
