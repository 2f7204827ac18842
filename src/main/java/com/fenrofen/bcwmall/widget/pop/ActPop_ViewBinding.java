/*
 * Connects ActPop's fields to views inside the inflated layout and sends taps on img_close to
 * ActPop.onViewClicked; unbind undoes this. Each lookup by id throws when the id is missing or the
 * view has the wrong class, so the layout must contain all six views plus img_close. The close
 * view is stored only so unbind can remove its listener.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;

public class ActPop_ViewBinding implements Unbinder {
  private ActPop target;

  private View viewImgClose;

  @UiThread
  public ActPop_ViewBinding(final ActPop target, View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rcPromotion = Utils.findRequiredViewAsType(source, R.id.rc_promotion, "field 'rcPromotion'", RecyclerView.class);
    target.rcCoupon = Utils.findRequiredViewAsType(source, R.id.rc_coupon, "field 'rcCoupon'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvRedBagDikou = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_dikou, "field 'tvRedBagDikou'", TextView.class);
    target.tvCouponLabel = Utils.findRequiredViewAsType(source, R.id.tv_coupon_label, "field 'tvCouponLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewImgClose = view;
    // DebouncingOnClickListener collapses rapid repeated taps so one burst does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActPop target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and the click listener leaves ActPop and the views holding no references
    // to each other.
    target.llRoot = null;
    target.rcPromotion = null;
    target.rcCoupon = null;
    target.loadingLayout = null;
    target.tvRedBagDikou = null;
    target.tvCouponLabel = null;

    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
