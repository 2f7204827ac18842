/*
 * Connects the confirm-order page's views to the activity's fields and click handlers, and drops
 * those references again on unbind. bind looks up each view by id through the Finder, which throws
 * if a required view is absent, and casts it into the matching target field. Clickable views get a
 * DebouncingOnClickListener that forwards the click to the activity's onClick or onClickAddress.
 * unbind nulls the same eight fields that bind filled.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class PickUpOrderConfirmActivity$$ViewBinder<T extends com.fenrofen.bcwmall.ui.activity.PickUpOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the handler, so an error for a missing id
    // says what needed it.
    view = finder.findRequiredView(source, R.id.btn_confim, "field 'btnConfim' and method 'onClick'");
    target.btnConfim = finder.castView(view, R.id.btn_confim, "field 'btnConfim'");
    // The debouncing listener drops repeat taps that arrive before the first click is handled, so
    // one quick double tap on confirm sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'");
    target.tvConsignee = finder.castView(view, R.id.tv_consignee, "field 'tvConsignee'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.rl_order_address, "field 'rlOrderAddress' and method 'onClick'");
    target.rlOrderAddress = finder.castView(view, R.id.rl_order_address, "field 'rlOrderAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shipped_layout, "field 'rlShippedLayout'");
    target.rlShippedLayout = finder.castView(view, R.id.rl_shipped_layout, "field 'rlShippedLayout'");
    view = finder.findRequiredView(source, R.id.lin_add_address, "field 'linAddAddress' and method 'onClick'");
    target.linAddAddress = finder.castView(view, R.id.lin_add_address, "field 'linAddAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // This view gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_addresscontent_layout, "method 'onClickAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAddress(p0);
      }
    });
  }

  /**
   * Only the eight fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.btnConfim = null;
    target.tvConsignee = null;
    target.tvAddress = null;
    target.tvMobile = null;
    target.rlOrderAddress = null;
    target.rlShippedLayout = null;
    target.linAddAddress = null;
    target.recyclerView = null;
  }
}
