/*
 * Binds the ten views of a favourites row holder to its fields by resource id, and clears them
 * again on unbind. In bind, each field takes two steps: findRequiredView looks the id up in
 * source, then castView converts the result to the field's declared type. The quoted label names
 * the field in the library's error if the view is absent or of the wrong type. unbind sets the
 * same fields to null so the holder stops referencing its views.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.fenrofen.bcwmall.R;

/**
 * The type bound ties this binder to CollectionsHolder or a subclass, so it can assign that
 * holder's package-private view fields directly.
 */
public class CollectionsAdapter$CollectionsHolder$$ViewBinder<T extends CollectionsAdapter.CollectionsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The single local view is reused for every lookup; each field's id must exist in the row
    // layout, or binding stops at that field.
    view = finder.findRequiredView(source, R.id.tvSlideDelete, "field 'tvSlideDelete'");
    target.tvSlideDelete = finder.castView(view, R.id.tvSlideDelete, "field 'tvSlideDelete'");
    view = finder.findRequiredView(source, R.id.commodity_icon, "field 'commodityIcon'");
    target.commodityIcon = finder.castView(view, R.id.commodity_icon, "field 'commodityIcon'");
    view = finder.findRequiredView(source, R.id.commodity_name, "field 'commodityName'");
    target.commodityName = finder.castView(view, R.id.commodity_name, "field 'commodityName'");
    view = finder.findRequiredView(source, R.id.commodity_subtitle, "field 'commoditySubtitle'");
    target.commoditySubtitle = finder.castView(view, R.id.commodity_subtitle, "field 'commoditySubtitle'");
    view = finder.findRequiredView(source, R.id.unit_price, "field 'unitPrice'");
    target.unitPrice = finder.castView(view, R.id.unit_price, "field 'unitPrice'");
    view = finder.findRequiredView(source, R.id.img_cart, "field 'imgCart'");
    target.imgCart = finder.castView(view, R.id.img_cart, "field 'imgCart'");
    view = finder.findRequiredView(source, R.id.rl_itemView, "field 'rlItemView'");
    target.rlItemView = finder.castView(view, R.id.rl_itemView, "field 'rlItemView'");
    view = finder.findRequiredView(source, R.id.swipeRevel, "field 'swipeRevel'");
    // swipeRevel is cast to SwipeRevealLayout, so the view with this id in item_goods_col must be
    // that widget or castView fails.
    target.swipeRevel = finder.castView(view, R.id.swipeRevel, "field 'swipeRevel'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice'");
    target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    view = finder.findRequiredView(source, R.id.rl_invalid, "field 'rlInvalid'");
    target.rlInvalid = finder.castView(view, R.id.rl_invalid, "field 'rlInvalid'");
  }

  @Override
  public void unbind(T target) {
    // unbind must clear exactly the fields bind assigned; a field added to bind but not here would
    // keep its view referenced.
    target.tvSlideDelete = null;
    target.commodityIcon = null;
    target.commodityName = null;
    target.commoditySubtitle = null;
    target.unitPrice = null;
    target.imgCart = null;
    target.rlItemView = null;
    target.swipeRevel = null;
    target.rlPrice = null;
    target.rlInvalid = null;
  }
}
