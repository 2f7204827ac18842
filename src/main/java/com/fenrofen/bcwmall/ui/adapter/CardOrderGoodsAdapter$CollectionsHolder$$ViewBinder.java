/*
 * Binds the icon, description, price and clickable container of a goods row in a card order to the
 * CollectionsHolder fields, failing with the quoted field name if any ID is missing from the row
 * layout, and nulls all four on unbind.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenrofen.bcwmall.R;

public class CardOrderGoodsAdapter$CollectionsHolder$$ViewBinder<T extends CardOrderGoodsAdapter.CollectionsHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commodity_icon, "field 'commodityIcon'");
    target.commodityIcon = finder.castView(view, R.id.commodity_icon, "field 'commodityIcon'");
    view = finder.findRequiredView(source, R.id.commodity_desc, "field 'commodityDesc'");
    target.commodityDesc = finder.castView(view, R.id.commodity_desc, "field 'commodityDesc'");
    view = finder.findRequiredView(source, R.id.unit_price, "field 'unitPrice'");
    target.unitPrice = finder.castView(view, R.id.unit_price, "field 'unitPrice'");
    // linGoods is the container that CardOrderGoodsAdapter gives a click listener on every bind,
    // so it has to be bound before showViewHolder runs.
    view = finder.findRequiredView(source, R.id.lin_goods, "field 'linGoods'");
    target.linGoods = finder.castView(view, R.id.lin_goods, "field 'linGoods'");
  }

  @Override
  public void unbind(T target) {
    target.commodityIcon = null;
    target.commodityDesc = null;
    target.unitPrice = null;
    target.linGoods = null;
  }
}
