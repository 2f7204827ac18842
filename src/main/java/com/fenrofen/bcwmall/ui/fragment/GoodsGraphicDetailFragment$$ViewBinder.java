/*
 * Looks up the required dragWebView in the given source and assigns it to the
 * GoodsGraphicDetailFragment field on bind, then sets that field back to null on unbind.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.draglayout.DragWebView;

public class GoodsGraphicDetailFragment$$ViewBinder<T extends GoodsGraphicDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dragWebView, "field 'dragWebView'");
    target.dragWebView = finder.castView(view, R.id.dragWebView, "field 'dragWebView'");
  }

  @Override
  public void unbind(T target) {
    target.dragWebView = null;
  }
}
