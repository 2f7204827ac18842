/*
 * Binds the eight views of a GoodsHomeAdapter.GoodViewHolder: the goods image, name, weight, shop
 * price, market price, cart icon and two alternative row layouts. bind finds each one by id in the
 * source and casts it to its field's type. unbind nulls the same eight fields.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class GoodsHomeAdapter$GoodViewHolder$$ViewBinder<T extends GoodsHomeAdapter.GoodViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView fails if the id is missing, and castView
    // converts the view to the field's type. The description string names the field in the error
    // either step raises.
    view = (View) finder.findRequiredView(source, R.id.img_good, "field 'imgGood'");
    target.imgGood = (ImageView) finder.castView(view, R.id.img_good, "field 'imgGood'");
    view = (View) finder.findRequiredView(source, R.id.tv_goodName, "field 'tvGoodName'");
    target.tvGoodName = (TextView) finder.castView(view, R.id.tv_goodName, "field 'tvGoodName'");
    view = (View) finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = (TextView) finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = (View) finder.findRequiredView(source, R.id.tv_shop_price, "field 'tvShopPrice'");
    target.tvShopPrice = (TextView) finder.castView(view, R.id.tv_shop_price, "field 'tvShopPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_market_price, "field 'tvMarketPrice'");
    target.tvMarketPrice = (TextView) finder.castView(view, R.id.tv_market_price, "field 'tvMarketPrice'");
    view = (View) finder.findRequiredView(source, R.id.img_cart, "field 'imgCart'");
    target.imgCart = (ImageView) finder.castView(view, R.id.img_cart, "field 'imgCart'");
    // Both the normal and the none layout are required, because the adapter switches between them
    // on every bind and so needs both present in the row layout.
    view = (View) finder.findRequiredView(source, R.id.normal_goods_layout, "field 'normalGoodsLayout'");
    target.normalGoodsLayout = (RelativeLayout) finder.castView(view, R.id.normal_goods_layout, "field 'normalGoodsLayout'");
    view = (View) finder.findRequiredView(source, R.id.none_goods_layout, "field 'noneGoodsLayout'");
    target.noneGoodsLayout = (RelativeLayout) finder.castView(view, R.id.none_goods_layout, "field 'noneGoodsLayout'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields bind sets. A field added to one method needs a matching
    // line in the other.
    target.imgGood = null;
    target.tvGoodName = null;
    target.tvWeight = null;
    target.tvShopPrice = null;
    target.tvMarketPrice = null;
    target.imgCart = null;
    target.normalGoodsLayout = null;
    target.noneGoodsLayout = null;
  }
}
