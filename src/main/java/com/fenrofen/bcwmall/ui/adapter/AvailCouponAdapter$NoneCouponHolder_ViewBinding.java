/*
 * Binds the single choice icon of the "no coupon" row to NoneCouponHolder.imgChoice and clears it
 * on unbind. A repeat unbind throws because the first call drops the target reference.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class AvailCouponAdapter$NoneCouponHolder_ViewBinding implements Unbinder {
  private AvailCouponAdapter.NoneCouponHolder target;

  @UiThread
  public AvailCouponAdapter$NoneCouponHolder_ViewBinding(AvailCouponAdapter.NoneCouponHolder target,
      View source) {
    this.target = target;

    // Fails with an exception if the row has no img_choice ImageView.
    target.imgChoice = Utils.findRequiredViewAsType(source, R.id.img_choice, "field 'imgChoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailCouponAdapter.NoneCouponHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChoice = null;
  }
}
