/*
 * Connects the views in a CardOrderDetailActivity layout to twelve fields and attaches one click
 * handler, and unbind nulls the same twelve fields. Each view is looked up through the finder,
 * which requires the id to be present, and is cast to the field's type. Only shipped_status_layout
 * gets a listener, and it forwards clicks to onShippedClick with the clicked view.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class CardOrderDetailActivity$$ViewBinder<T extends com.fenrofen.bcwmall.ui.activity.CardOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the failure message when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.btn_confim, "field 'btnConfim'");
    target.btnConfim = finder.castView(view, R.id.btn_confim, "field 'btnConfim'");
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'");
    target.tvConsignee = finder.castView(view, R.id.tv_consignee, "field 'tvConsignee'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.rl_order_address, "field 'rlOrderAddress'");
    target.rlOrderAddress = finder.castView(view, R.id.rl_order_address, "field 'rlOrderAddress'");
    view = finder.findRequiredView(source, R.id.rl_shipped_layout, "field 'rlShippedLayout'");
    target.rlShippedLayout = finder.castView(view, R.id.rl_shipped_layout, "field 'rlShippedLayout'");
    view = finder.findRequiredView(source, R.id.lin_add_address, "field 'linAddAddress'");
    target.linAddAddress = finder.castView(view, R.id.lin_add_address, "field 'linAddAddress'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.address_img_right, "field 'addressImageRight'");
    target.addressImageRight = finder.castView(view, R.id.address_img_right, "field 'addressImageRight'");
    view = finder.findRequiredView(source, R.id.tv_express_company, "field 'tvExpressCompany'");
    target.tvExpressCompany = finder.castView(view, R.id.tv_express_company, "field 'tvExpressCompany'");
    view = finder.findRequiredView(source, R.id.tv_invoice_no, "field 'tvInvoiceNo'");
    target.tvInvoiceNo = finder.castView(view, R.id.tv_invoice_no, "field 'tvInvoiceNo'");
    // This single lookup serves both as the shippedStatusLayout field and as the click source, so
    // its description names both.
    view = finder.findRequiredView(source, R.id.shipped_status_layout, "field 'shippedStatusLayout' and method 'onShippedClick'");
    target.shippedStatusLayout = finder.castView(view, R.id.shipped_status_layout, "field 'shippedStatusLayout'");
    // Debouncing means a quick double tap opens the tracking page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShippedClick(p0);
      }
    });
  }

  /**
   * unbind nulls every field that bind set; the listener on the shipped-status view is left in
   * place.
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
    target.addressImageRight = null;
    target.tvExpressCompany = null;
    target.tvInvoiceNo = null;
    target.shippedStatusLayout = null;
  }
}
