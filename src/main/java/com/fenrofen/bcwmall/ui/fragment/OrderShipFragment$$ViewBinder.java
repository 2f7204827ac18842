/*
 * Connects an OrderShipFragment to its inflated layout. bind looks up six views by id in the
 * source and stores each in the matching target field, then wires a click on the shipping-status
 * panel to the target's onShippedClick. unbind clears the same six fields, so the fragment may use
 * them only between a bind and the next unbind.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class OrderShipFragment$$ViewBinder<T extends OrderShipFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws an exception quoting the description string if the id is absent from the
    // layout, and castView does the same if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_ship_name, "field 'tvShipName'");
    target.tvShipName = finder.castView(view, R.id.tv_ship_name, "field 'tvShipName'");
    view = finder.findRequiredView(source, R.id.tv_ship_address, "field 'tvShipAddress'");
    target.tvShipAddress = finder.castView(view, R.id.tv_ship_address, "field 'tvShipAddress'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_express_company, "field 'tvExpressCompany'");
    target.tvExpressCompany = finder.castView(view, R.id.tv_express_company, "field 'tvExpressCompany'");
    view = finder.findRequiredView(source, R.id.tv_invoice_no, "field 'tvInvoiceNo'");
    target.tvInvoiceNo = finder.castView(view, R.id.tv_invoice_no, "field 'tvInvoiceNo'");
    view = finder.findRequiredView(source, R.id.shipped_status_layout, "field 'shippedStatusLayout' and method 'onShippedClick'");
    target.shippedStatusLayout = finder.castView(view, R.id.shipped_status_layout, "field 'shippedStatusLayout'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // Rapid repeated taps collapse into one call, so a double tap opens the tracking page only
        // once.
        @Override public void doClick(
          View p0
        ) {
          target.onShippedClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvShipName = null;
    target.tvShipAddress = null;
    target.tvPhoneNumber = null;
    target.tvExpressCompany = null;
    target.tvInvoiceNo = null;
    target.shippedStatusLayout = null;
  }
}
