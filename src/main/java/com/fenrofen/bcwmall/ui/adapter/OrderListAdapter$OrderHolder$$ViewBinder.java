/*
 * Wires an OrderHolder to its order row layout: bind looks up each of the nine child views by
 * resource id in the source view and stores it on the holder, cast to the field's type, and unbind
 * sets the same nine fields back to null. OrderListAdapter's row binding reads these fields, so a
 * missing id stops binding here instead of leaving a null field.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class OrderListAdapter$OrderHolder$$ViewBinder<T extends OrderListAdapter.OrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description when the id is missing from the inflated
    // layout, naming the field in the error.
    view = finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.order_number, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.transport_price, "field 'transportPrice'");
    target.transportPrice = finder.castView(view, R.id.transport_price, "field 'transportPrice'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.btn_order_action, "field 'btnOrderAction'");
    target.btnOrderAction = finder.castView(view, R.id.btn_order_action, "field 'btnOrderAction'");
    view = finder.findRequiredView(source, R.id.btn_express_action, "field 'btnExpressAction'");
    target.btnExpressAction = finder.castView(view, R.id.btn_express_action, "field 'btnExpressAction'");
    // commodity_list_add_layout lands in commodityLaout, the container the adapter refills with
    // one view per goods item.
    view = finder.findRequiredView(source, R.id.commodity_list_add_layout, "field 'commodityLaout'");
    target.commodityLaout = finder.castView(view, R.id.commodity_list_add_layout, "field 'commodityLaout'");
    view = finder.findRequiredView(source, R.id.total_commodity_count, "field 'totalCommodityCount'");
    target.totalCommodityCount = finder.castView(view, R.id.total_commodity_count, "field 'totalCommodityCount'");
    view = finder.findRequiredView(source, R.id.rl_orderaction_layout, "field 'rlOrderActionLayout'");
    target.rlOrderActionLayout = finder.castView(view, R.id.rl_orderaction_layout, "field 'rlOrderActionLayout'");
  }

  @Override public void unbind(T target) {
    // Clearing every field drops the holder's references to the row's views, including the goods
    // container and its children.
    target.orderNumber = null;
    target.orderState = null;
    target.transportPrice = null;
    target.totalPrice = null;
    target.btnOrderAction = null;
    target.btnExpressAction = null;
    target.commodityLaout = null;
    target.totalCommodityCount = null;
    target.rlOrderActionLayout = null;
  }
}
