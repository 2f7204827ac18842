/*
 * Binds the four views of a pickup-order row to a PickupOrderHolder and releases them. bind finds
 * each required view by id in the source and casts it into the matching field. unbind nulls those
 * fields again.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class PickupOrderAdapter$PickupOrderHolder$$ViewBinder<T extends PickupOrderAdapter.PickupOrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.commodity_icon, "field 'commodityIcon'");
    target.commodityIcon = finder.castView(view, R.id.commodity_icon, "field 'commodityIcon'");
    view = finder.findRequiredView(source, R.id.commodity_name, "field 'commodityName'");
    target.commodityName = finder.castView(view, R.id.commodity_name, "field 'commodityName'");
    view = finder.findRequiredView(source, R.id.commodity_subtitle, "field 'commoditySubtitle'");
    target.commoditySubtitle = finder.castView(view, R.id.commodity_subtitle, "field 'commoditySubtitle'");
    view = finder.findRequiredView(source, R.id.rl_itemView, "field 'rlItemView'");
    target.rlItemView = finder.castView(view, R.id.rl_itemView, "field 'rlItemView'");
  }

  /**
   * Clears each of the four fields bind set.
   */
  @Override public void unbind(T target) {
    target.commodityIcon = null;
    target.commodityName = null;
    target.commoditySubtitle = null;
    target.rlItemView = null;
  }
}
