/*
 * Connects SearchResultActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that forward to the
 * activity's handler methods; unbind reverses all of this. The one-argument constructor searches
 * the activity window's decor view. The five views that carry listeners are also kept here so
 * unbind can detach them, including img_left and ll_price, which have no activity field. unbind
 * works only once, because it clears target and a second call then throws.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.badgeview.FillBadgeView;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrofen.bcwmall.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View tvSortDefaultView;

  private View tvSortSalesView;

  private View imgCartClickView;

  private View imgLeftView;

  private View llPriceView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Searches the whole window's decor view, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing or the
    // view has another type.
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    target.prcList = Utils.findRequiredViewAsType(source, R.id.prc_list, "field 'prcList'", PageRecyclerView.class);
    // Looked up once and used both for the field and for the listener, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_sort_default, "field 'tvSortDefault' and method 'onSortDefaultClick'");
    target.tvSortDefault = Utils.castView(view, R.id.tv_sort_default, "field 'tvSortDefault'", TextView.class);
    tvSortDefaultView = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap on a sort tab
    // triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortDefaultClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_sales, "field 'tvSortSales' and method 'OnSortSalesClick'");
    target.tvSortSales = Utils.castView(view, R.id.tv_sort_sales, "field 'tvSortSales'", TextView.class);
    tvSortSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnSortSalesClick(v);
      }
    });
    target.tvSortPrice = Utils.findRequiredViewAsType(source, R.id.tv_sort_price, "field 'tvSortPrice'", TextView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.ivSales = Utils.findRequiredViewAsType(source, R.id.iv_sales, "field 'ivSales'", ImageView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.badgeCart = Utils.findRequiredViewAsType(source, R.id.badge_cart, "field 'badgeCart'", FillBadgeView.class);
    // The cart icon and the back arrow share onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.img_cart, "field 'imgCart' and method 'onViewClicked'");
    target.imgCart = Utils.castView(view, R.id.img_cart, "field 'imgCart'", ImageView.class);
    imgCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only the handler is bound here, so this view is held nowhere but in imgLeftView.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The whole price row, not the price text, receives the click, so OnSortPriceClick gets this
    // container as its view.
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'OnSortPriceClick'");
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnSortPriceClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Reads and clears target first, so a repeated unbind fails here instead of touching already
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer refers to its views after unbinding.
    target.imgPrice = null;
    target.prcList = null;
    target.tvSortDefault = null;
    target.tvSortSales = null;
    target.tvSortPrice = null;
    target.ivDefault = null;
    target.ivSales = null;
    target.ivPrice = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
    target.badgeCart = null;
    target.imgCart = null;
    target.tvTitle = null;

    // Each listener refers to target, so it is detached before the view reference is dropped.
    tvSortDefaultView.setOnClickListener(null);
    tvSortDefaultView = null;
    tvSortSalesView.setOnClickListener(null);
    tvSortSalesView = null;
    imgCartClickView.setOnClickListener(null);
    imgCartClickView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
  }
}
