/*
 * Binds the pay-way fragment's single recyclerView field to its required view under source, and
 * nulls it again in unbind.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class OrderConfimPayFragment$$ViewBinder<T extends com.fenrofen.bcwmall.ui.fragment.OrderConfimPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
