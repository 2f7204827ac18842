/*
 * Wires a GoodsHolder to its row layout: bind finds each of the seven child views by resource id
 * in the source view and stores it on the holder, cast to the field's declared type, and unbind
 * clears those same fields. The adapter reads these fields while filling a row, so they must be
 * bound first.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class OrderConfirmGoodsAdapter$GoodsHolder$$ViewBinder<T extends OrderConfirmGoodsAdapter.GoodsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a renamed id shows up here rather than as a null field later.
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.img_goods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvGoodsSubtitle, "field 'tvGoodsSubtitle'");
    target.tvGoodsSubtitle = finder.castView(view, R.id.tvGoodsSubtitle, "field 'tvGoodsSubtitle'");
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'");
    target.tvGoodsCount = finder.castView(view, R.id.tv_goods_count, "field 'tvGoodsCount'");
    view = finder.findRequiredView(source, R.id.rl_invalid, "field 'rlInvalid'");
    target.rlInvalid = finder.castView(view, R.id.rl_invalid, "field 'rlInvalid'");
    view = finder.findRequiredView(source, R.id.tv_goods_message, "field 'tvGoodsMessage'");
    target.tvGoodsMessage = finder.castView(view, R.id.tv_goods_message, "field 'tvGoodsMessage'");
  }

  @Override public void unbind(T target) {
    // Dropping every reference lets the row's views be collected once the holder is unbound.
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsSubtitle = null;
    target.tvGoodsCount = null;
    target.rlInvalid = null;
    target.tvGoodsMessage = null;
  }
}
