/*
 * Binds the four views of a goods list row to the GoodsItemHolder fields by resource id, and nulls
 * them on unbind. For each field, findRequiredView fetches the view from source and castView
 * converts it to the field's type, using the quoted label in any error.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class DepartmentDetailAdapter$GoodsItemHolder$$ViewBinder<T extends DepartmentDetailAdapter.GoodsItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dvGoodsImage, "field 'dvGoodsImage'");
    target.dvGoodsImage = finder.castView(view, R.id.dvGoodsImage, "field 'dvGoodsImage'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    // btnAddToCart is cast to ImageButton, so item_goodslist must use that widget for this id.
    view = finder.findRequiredView(source, R.id.btnAddToCart, "field 'btnAddToCart'");
    target.btnAddToCart = finder.castView(view, R.id.btnAddToCart, "field 'btnAddToCart'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field, so these four fields must stay in step with it.
    target.dvGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.btnAddToCart = null;
  }
}
