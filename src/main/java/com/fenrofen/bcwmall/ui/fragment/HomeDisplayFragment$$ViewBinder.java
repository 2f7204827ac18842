/*
 * Looks up the required rcvGoodsList in the given source and assigns it to the HomeDisplayFragment
 * field on bind, then sets it back to null on unbind.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class HomeDisplayFragment$$ViewBinder<T extends HomeDisplayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcvGoodsList, "field 'rcvGoodsList'");
    target.rcvGoodsList = finder.castView(view, R.id.rcvGoodsList, "field 'rcvGoodsList'");
  }

  @Override
  public void unbind(T target) {
    target.rcvGoodsList = null;
  }
}
