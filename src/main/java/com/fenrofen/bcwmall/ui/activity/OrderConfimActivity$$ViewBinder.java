/*
 * Butter Knife binder for OrderConfimActivity: bind looks up the payable-total text view and the
 * create-order button by id and assigns them to the target's fields, then hooks the button to the
 * target's onClick; unbind sets both fields back to null.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

// Generated code from Butter Knife. Do not modify!
public class OrderConfimActivity$$ViewBinder<T extends com.fenrofen.bcwmall.ui.activity.OrderConfimActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shouldPay, "field 'tvShouldPay'");
    target.tvShouldPay = finder.castView(view, R.id.tv_shouldPay, "field 'tvShouldPay'");
    view = finder.findRequiredView(source, R.id.btn_createOrder, "field 'btnCreateOrder' and method 'onClick'");
    target.btnCreateOrder = finder.castView(view, R.id.btn_createOrder, "field 'btnCreateOrder'");
    // The debouncing listener ignores repeated taps in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvShouldPay = null;
    target.btnCreateOrder = null;
  }
}
