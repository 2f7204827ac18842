/*
 * Connects the result page's two text views and home button to the activity's fields. Both the
 * home and order-detail buttons send debounced clicks to the same onClick, which tells them apart
 * by id. unbind nulls the three fields.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class PickupOrderDealActivity$$ViewBinder<T extends com.fenrofen.bcwmall.ui.activity.PickupOrderDealActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_state, "field 'tvPayState'");
    target.tvPayState = finder.castView(view, R.id.tv_pay_state, "field 'tvPayState'");
    view = finder.findRequiredView(source, R.id.tv_pay_desc, "field 'tvPayDesc'");
    target.tvPayDesc = finder.castView(view, R.id.tv_pay_desc, "field 'tvPayDesc'");
    view = finder.findRequiredView(source, R.id.btn_goMain, "field 'btnGoMain' and method 'onClick'");
    target.btnGoMain = finder.castView(view, R.id.btn_goMain, "field 'btnGoMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order-detail button gets only a listener and no field.
    view = finder.findRequiredView(source, R.id.btn_orderDetail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvPayState = null;
    target.tvPayDesc = null;
    target.btnGoMain = null;
  }
}
