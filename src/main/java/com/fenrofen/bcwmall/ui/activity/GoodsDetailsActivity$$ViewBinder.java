/*
 * Wires the goods details screen's views into the activity: the drag layout, three bottom bar text
 * views, the add-to-cart button and the cart badge. The customer service, collect, cart and
 * add-to-cart views each get a debounced listener that calls the same onClick with the tapped
 * view, which the activity tells apart by id. Every view is required, so a layout missing any of
 * these ids makes bind throw.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class GoodsDetailsActivity$$ViewBinder<T extends com.fenrofen.bcwmall.ui.activity.GoodsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup and cast use the same id; the description string only appears in the error raised
    // when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.dragLayout, "field 'dragLayout'");
    target.dragLayout = finder.castView(view, R.id.dragLayout, "field 'dragLayout'");
    view = finder.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onClick'");
    target.tvCustomerService = finder.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onClick'");
    target.tvCart = finder.castView(view, R.id.tv_cart, "field 'tvCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onClick'");
    target.btnAddCart = finder.castView(view, R.id.btn_add_cart, "field 'btnAddCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The badge gets no click binding, so taps on it reach no handler here.
    view = finder.findRequiredView(source, R.id.badgeCart, "field 'badgeCart'");
    target.badgeCart = finder.castView(view, R.id.badgeCart, "field 'badgeCart'");
  }

  /**
   * Clears only the field references; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.dragLayout = null;
    target.tvCustomerService = null;
    target.tvCollect = null;
    target.tvCart = null;
    target.btnAddCart = null;
    target.badgeCart = null;
  }
}
