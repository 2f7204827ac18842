/*
 * Looks up the six views of a coupon row (price, name, rule and date text, the background layout
 * and the status image) and assigns each to the matching BoundsHolder field. Each lookup fails
 * with its quoted field name if the row layout lacks that ID, so the layout must contain all six.
 * unbind nulls the same six fields so the holder drops its view references.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenrofen.bcwmall.R;

public class BoundsListAdapter$BoundsHolder$$ViewBinder<T extends BoundsListAdapter.BoundsHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the field's declared type and reports the quoted field
    // name if the view is of an incompatible type.
    view = finder.findRequiredView(source, R.id.price_value, "field 'priceValue'");
    target.priceValue = finder.castView(view, R.id.price_value, "field 'priceValue'");
    view = finder.findRequiredView(source, R.id.tv_bounds_name, "field 'tvBoundsName'");
    target.tvBoundsName = finder.castView(view, R.id.tv_bounds_name, "field 'tvBoundsName'");
    view = finder.findRequiredView(source, R.id.tv_bounds_rule, "field 'tvBoundsRule'");
    target.tvBoundsRule = finder.castView(view, R.id.tv_bounds_rule, "field 'tvBoundsRule'");
    view = finder.findRequiredView(source, R.id.tv_bounds_date, "field 'tvBoundsDate'");
    target.tvBoundsDate = finder.castView(view, R.id.tv_bounds_date, "field 'tvBoundsDate'");
    view = finder.findRequiredView(source, R.id.rl_coupon_bg, "field 'rlCouponBg'");
    target.rlCouponBg = finder.castView(view, R.id.rl_coupon_bg, "field 'rlCouponBg'");
    view = finder.findRequiredView(source, R.id.failed_status, "field 'failedStatus'");
    target.failedStatus = finder.castView(view, R.id.failed_status, "field 'failedStatus'");
  }

  @Override
  public void unbind(T target) {
    target.priceValue = null;
    target.tvBoundsName = null;
    target.tvBoundsRule = null;
    target.tvBoundsDate = null;
    target.rlCouponBg = null;
    target.failedStatus = null;
  }
}
