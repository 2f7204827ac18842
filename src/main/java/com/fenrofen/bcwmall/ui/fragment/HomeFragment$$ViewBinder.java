/*
 * Connects HomeFragment's fields to the views inside a given source, looking each one up by
 * resource id. The search box and the message button also get click listeners, which call
 * onSearchViewClick and onMessageButtonClick on the fragment. bind fills every field, and unbind
 * sets the same fields back to null so the fragment no longer holds the old views.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.PullToRefreshInterceptScrollView;
import com.fenrofen.bcwmall.widget.recyclerview.BannerView;

public class HomeFragment$$ViewBinder<T extends com.fenrofen.bcwmall.ui.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the description string in its error, when the id is not
    // present under source. castView then converts the found view to the type of the field it is
    // assigned to.
    view = finder.findRequiredView(source, R.id.bannerView, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.bannerView, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.rlHead, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rlHead, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.rlNavBar, "field 'rlNavBar'");
    target.rlNavBar = finder.castView(view, R.id.rlNavBar, "field 'rlNavBar'");
    // The description names both a field and a method because this view is stored in a field and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.llSearchView, "field 'llSearchView' and method 'onSearchViewClick'");
    target.llSearchView = finder.castView(view, R.id.llSearchView, "field 'llSearchView'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap calls onSearchViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btvMessage, "field 'btvMessage' and method 'onMessageButtonClick'");
    target.btvMessage = finder.castView(view, R.id.btvMessage, "field 'btvMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shadowNav, "field 'shadowNav'");
    // The two shadow fields are typed as plain View, so the found view is assigned without a cast.
    target.shadowNav = view;
    view = finder.findRequiredView(source, R.id.shadowBanner, "field 'shadowBanner'");
    target.shadowBanner = view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.hide_tab_strip_layout, "field 'hideTabStripLayout'");
    target.hideTabStripLayout = finder.castView(view, R.id.hide_tab_strip_layout, "field 'hideTabStripLayout'");
    view = finder.findRequiredView(source, R.id.tab_strip_layout, "field 'tabStripLayout'");
    target.tabStripLayout = finder.castView(view, R.id.tab_strip_layout, "field 'tabStripLayout'");
    view = finder.findRequiredView(source, R.id.llHeader, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.llHeader, "field 'llHeader'");
    view = finder.findRequiredView(source, R.id.ll_products_list, "field 'llProductsList'");
    target.llProductsList = finder.castView(view, R.id.ll_products_list, "field 'llProductsList'");
    view = finder.findRequiredView(source, R.id.scroll_match_layout, "field 'scrollMatchLayout'");
    target.scrollMatchLayout = finder.castView(view, R.id.scroll_match_layout, "field 'scrollMatchLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listeners set in bind stay on the views and
    // still refer to the target.
    target.bannerView = null;
    target.rlHead = null;
    target.rlNavBar = null;
    target.llSearchView = null;
    target.btvMessage = null;
    target.shadowNav = null;
    target.shadowBanner = null;
    target.viewPager = null;
    target.hideTabStripLayout = null;
    target.tabStripLayout = null;
    target.llHeader = null;
    target.llProductsList = null;
    target.scrollMatchLayout = null;
  }
}
