/*
 * Connects CategoryFragment's annotated fields and click handler to views in its inflated layout.
 * The constructor finds each required view by id, casts it into the matching field, and routes
 * clicks on img_cart, img_left and ll_search through debouncing listeners to onViewClicked. unbind
 * may run once. It nulls the fragment's view fields and removes the three click listeners, and a
 * second call throws.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.badgeview.FillBadgeView;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.fenrofen.bcwmall.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private CategoryFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners. img_left and
   * ll_search have no field in the fragment.
   */
  private View imgCartView;

  private View imgLeftView;

  private View llSearchView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    target.rcLeft = Utils.findRequiredViewAsType(source, R.id.rc_left, "field 'rcLeft'", RecyclerView.class);
    target.rcRight = Utils.findRequiredViewAsType(source, R.id.rc_right, "field 'rcRight'", PageRecyclerView.class);
    target.rcSublist = Utils.findRequiredViewAsType(source, R.id.rc_sublist, "field 'rcSublist'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);

    target.badgeCart = Utils.findRequiredViewAsType(source, R.id.badge_cart, "field 'badgeCart'", FillBadgeView.class);
    // img_cart is both a field and a click target. It is found once, then cast into the field, and
    // that same view receives the listener.
    View view = Utils.findRequiredView(source, R.id.img_cart, "field 'imgCart' and method 'onViewClicked'");
    target.imgCart = Utils.castView(view, R.id.img_cart, "field 'imgCart'", ImageView.class);
    imgCartView = view;
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcLeft = null;
    target.rcRight = null;
    target.rcSublist = null;
    target.loadingLayout = null;
    target.badgeCart = null;
    target.imgCart = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    imgCartView.setOnClickListener(null);
    imgCartView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
