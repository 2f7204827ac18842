/*
 * Binds the five views of a pickup-goods row to a PickupGoodsHolder and releases them. bind looks
 * up each required view by resource id in the source and casts it to the type of the holder field
 * it fills. unbind nulls those same fields.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.refactor.library.SmoothCheckBox;

import com.fenrofen.bcwmall.R;

public class PickupGoodsAdapter$PickupGoodsHolder$$ViewBinder<T extends PickupGoodsAdapter.PickupGoodsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field in the error that is raised when the layout has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.scbGoods, "field 'scbGoods'");
    target.scbGoods = finder.castView(view, R.id.scbGoods, "field 'scbGoods'");
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.img_goods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvGoodsSubtitle, "field 'tvGoodsSubtitle'");
    target.tvGoodsSubtitle = finder.castView(view, R.id.tvGoodsSubtitle, "field 'tvGoodsSubtitle'");
    view = finder.findRequiredView(source, R.id.rl_pickup_goods, "field 'goodsLayout'");
    target.goodsLayout = finder.castView(view, R.id.rl_pickup_goods, "field 'goodsLayout'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer holds the row's views.
   */
  @Override public void unbind(T target) {
    target.scbGoods = null;
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsSubtitle = null;
    target.goodsLayout = null;
  }
}
