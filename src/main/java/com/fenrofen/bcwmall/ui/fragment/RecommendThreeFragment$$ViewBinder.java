/*
 * Binds RecommendThreeFragment's single goods list to the view with id rcvGoodsList, throwing with
 * the description if that view is missing or not of the field's type; unbind clears the field
 * again.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class RecommendThreeFragment$$ViewBinder<T extends RecommendThreeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcvGoodsList, "field 'rcvGoodsList'");
    target.rcvGoodsList = finder.castView(view, R.id.rcvGoodsList, "field 'rcvGoodsList'");
  }

  @Override public void unbind(T target) {
    target.rcvGoodsList = null;
  }
}
