/*
 * Binds RecommendTwoFragment's icon, title, goods list and banner image to views found by id in
 * the source. Each lookup throws, quoting its description, if the id is missing or the view is of
 * another type. unbind nulls all four fields so the fragment stops referencing the views.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class RecommendTwoFragment$$ViewBinder<T extends RecommendTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.products_icon, "field 'productsIcon'");
    target.productsIcon = finder.castView(view, R.id.products_icon, "field 'productsIcon'");
    view = finder.findRequiredView(source, R.id.products_title, "field 'productsTitle'");
    target.productsTitle = finder.castView(view, R.id.products_title, "field 'productsTitle'");
    view = finder.findRequiredView(source, R.id.products_goodslist, "field 'productsGoodsList'");
    target.productsGoodsList = finder.castView(view, R.id.products_goodslist, "field 'productsGoodsList'");
    // The banner gets no listener here; its click is wired by the fragment's own initView.
    view = finder.findRequiredView(source, R.id.banner_icon, "field 'bannerIcon'");
    target.bannerIcon = finder.castView(view, R.id.banner_icon, "field 'bannerIcon'");
  }

  @Override public void unbind(T target) {
    target.productsIcon = null;
    target.productsTitle = null;
    target.productsGoodsList = null;
    target.bannerIcon = null;
  }
}
