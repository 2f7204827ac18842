/*
 * Binds RecommendOneFragment's icon, title and goods list to views found by id in the source.
 * Binding throws, quoting the description, if any view is missing or of the wrong type, and unbind
 * clears the three fields.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class RecommendOneFragment$$ViewBinder<T extends RecommendOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.products_icon, "field 'productsIcon'");
    target.productsIcon = finder.castView(view, R.id.products_icon, "field 'productsIcon'");
    view = finder.findRequiredView(source, R.id.products_title, "field 'productsTitle'");
    target.productsTitle = finder.castView(view, R.id.products_title, "field 'productsTitle'");
    view = finder.findRequiredView(source, R.id.products_goodslist, "field 'productsGoodsList'");
    target.productsGoodsList = finder.castView(view, R.id.products_goodslist, "field 'productsGoodsList'");
  }

  /**
   * After this the fragment's view fields are null, so code that uses them must not run until the
   * next bind.
   */
  @Override public void unbind(T target) {
    target.productsIcon = null;
    target.productsTitle = null;
    target.productsGoodsList = null;
  }
}
