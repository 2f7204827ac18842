/*
 * Binds the order-confirm address panel. The three text views and the two clickable containers
 * become target fields. Both containers send debounced clicks to the same onClick(View), which
 * tells them apart by view id. unbind nulls all five fields and leaves the listeners on the views.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class OrderConfimAddressFragment$$ViewBinder<T extends OrderConfimAddressFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'");
    target.tvConsignee = finder.castView(view, R.id.tv_consignee, "field 'tvConsignee'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rl_order_address, "field 'rlOrderAddress' and method 'onClick'");
    target.rlOrderAddress = finder.castView(view, R.id.rl_order_address, "field 'rlOrderAddress'");
    // The clicked view is passed through so the shared handler can switch on its id and choose
    // between the address list and address editing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment shows this container when no address is set and the other one when an address
    // is set, so only one of them is visible at a time.
    view = finder.findRequiredView(source, R.id.lin_add_address, "field 'linAddAddress' and method 'onClick'");
    target.linAddAddress = finder.castView(view, R.id.lin_add_address, "field 'linAddAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvConsignee = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.rlOrderAddress = null;
    target.linAddAddress = null;
  }
}
