/*
 * Binds DiscoverFragment's two lists and its pull-to-refresh scroll view by id, and routes clicks
 * on the search layout to the fragment's onSearchClick. unbind clears only the three view fields;
 * the click listener stays on its view.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.PullToRefreshInterceptScrollView;
import com.fenrofen.bcwmall.widget.recyclerview.MatchRecycleview;

public class DiscoverFragment$$ViewBinder<T extends DiscoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_top_list, "field 'rvTopList'");
    target.rvTopList = finder.castView(view, R.id.rv_top_list, "field 'rvTopList'");
    view = finder.findRequiredView(source, R.id.rv_down_list, "field 'rvDownList'");
    target.rvDownList = finder.castView(view, R.id.rv_down_list, "field 'rvDownList'");
    view = finder.findRequiredView(source, R.id.ptr_refresh_scroll, "field 'ptrRefreshScroll'");
    target.ptrRefreshScroll = finder.castView(view, R.id.ptr_refresh_scroll, "field 'ptrRefreshScroll'");
    view = finder.findRequiredView(source, R.id.discover_search_layout, "method 'onSearchClick'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final in bind so this anonymous listener can capture it.
        target.onSearchClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The search layout has no field, so nothing is cleared for it here.
    target.rvTopList = null;
    target.rvDownList = null;
    target.ptrRefreshScroll = null;
  }
}
