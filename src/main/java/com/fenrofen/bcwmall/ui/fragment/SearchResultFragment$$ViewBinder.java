/*
 * Attaches the search result fragment's views and click handlers to a view hierarchy, and detaches
 * them again. bind looks up each required view by id in the source, casts it to its field's type
 * and stores it on the target. For the three sort labels and the go-main button it also installs a
 * debouncing click listener that forwards to a method on the target. unbind clears the same ten
 * fields, so it pairs with a prior bind on the same target.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class SearchResultFragment$$ViewBinder<T extends com.fenrofen.bcwmall.ui.fragment.SearchResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the description in its message, when the id is absent, so
    // every one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.img_price, "field 'imgPrice'");
    target.imgPrice = finder.castView(view, R.id.img_price, "field 'imgPrice'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.btn_goMain, "field 'btnGoMain' and method 'onClick'");
    target.btnGoMain = finder.castView(view, R.id.btn_goMain, "field 'btnGoMain'");
    // The listener goes on the found view rather than on the cast field, and the debouncing base
    // class collapses rapid repeat taps before doClick forwards them; onClick gets no view, while
    // the sort handlers below receive the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rlEmpty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.pageRecyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.pageRecyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvSortDefault, "field 'tvSortDefault' and method 'onSortDefaultClick'");
    target.tvSortDefault = finder.castView(view, R.id.tvSortDefault, "field 'tvSortDefault'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortDefaultClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSortSales, "field 'tvSortSales' and method 'OnSortSalesClick'");
    target.tvSortSales = finder.castView(view, R.id.tvSortSales, "field 'tvSortSales'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSortSalesClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSortPrice, "field 'tvSortPrice' and method 'OnSortPriceClick'");
    target.tvSortPrice = finder.castView(view, R.id.tvSortPrice, "field 'tvSortPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSortPriceClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srlRefresh, "field 'srlRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay attached to the views.
    target.imgPrice = null;
    target.llPrice = null;
    target.btnGoMain = null;
    target.rlEmpty = null;
    target.tvDesc = null;
    target.recyclerView = null;
    target.tvSortDefault = null;
    target.tvSortSales = null;
    target.tvSortPrice = null;
    target.srlRefresh = null;
  }
}
