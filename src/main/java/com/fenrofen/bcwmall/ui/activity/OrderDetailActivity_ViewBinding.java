/*
 * Connects the views of an order detail layout to fields of OrderDetailActivity and routes clicks
 * on ten views to its single onViewClicked method. Lookups run against a root view, and the
 * one-argument constructor supplies the window's decor view. Seven clickable views are also
 * activity fields, while the merchant-name row, the left image and the call-service button exist
 * only as click targets. Every clickable view is kept in a private field so unbind can detach its
 * listener after nulling the activity's fields. unbind works once and throws on a repeat call.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.countdown.CountMinusView;
import com.miverio.tools.loading.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrofen.bcwmall.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private OrderDetailActivity target;

  /**
   * Each of the ten private View fields below holds one clicked view, kept only so its listener
   * can be removed in unbind.
   */
  private View viewOrderAction;

  private View viewExtraAction;

  private View viewConfirmReceive;

  private View viewViewLogistic;

  private View viewExtend;

  private View viewOrderRefund;

  private View viewAfterSale;

  private View viewMerchantName;

  private View viewImgLeft;

  private View viewCallService;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Using the decor view lets any id in the activity's content hierarchy be resolved.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is absent from
    // the layout or the view is not of the requested class, so the layout and this binding must
    // stay in step.
    target.llCounter = Utils.findRequiredViewAsType(source, R.id.ll_counter, "field 'llCounter'", LinearLayout.class);
    target.tvTipName = Utils.findRequiredViewAsType(source, R.id.tv_tip_name, "field 'tvTipName'", TextView.class);
    target.tvTipDesc = Utils.findRequiredViewAsType(source, R.id.tv_tip_desc, "field 'tvTipDesc'", TextView.class);
    // A view that is both a field and a click target is fetched once as a View, cast to TextView
    // for the field and then given the listener, so both bindings refer to the same object.
    view = Utils.findRequiredView(source, R.id.btn_order_action, "field 'btnOrderAction' and method 'onViewClicked'");
    target.btnOrderAction = Utils.castView(view, R.id.btn_order_action, "field 'btnOrderAction'", TextView.class);
    viewOrderAction = view;
    // All ten click targets share onViewClicked, which must branch on the passed view. The
    // debouncing base class swallows clicks that follow too quickly after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_extra_action, "field 'btnExtraAction' and method 'onViewClicked'");
    target.btnExtraAction = Utils.castView(view, R.id.btn_extra_action, "field 'btnExtraAction'", TextView.class);
    viewExtraAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_receive, "field 'btnConfirmReceive' and method 'onViewClicked'");
    target.btnConfirmReceive = Utils.castView(view, R.id.btn_confirm_receive, "field 'btnConfirmReceive'", TextView.class);
    viewConfirmReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_logistic, "field 'btnViewLogistic' and method 'onViewClicked'");
    target.btnViewLogistic = Utils.castView(view, R.id.btn_view_logistic, "field 'btnViewLogistic'", TextView.class);
    viewViewLogistic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_extend, "field 'btnEntend' and method 'onViewClicked'");
    target.btnEntend = Utils.castView(view, R.id.btn_extend, "field 'btnEntend'", TextView.class);
    viewExtend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_refund, "field 'btnOrderRefund' and method 'onViewClicked'");
    target.btnOrderRefund = Utils.castView(view, R.id.btn_order_refund, "field 'btnOrderRefund'", TextView.class);
    viewOrderRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings need no private reference, because unbind only has to null them on the
    // activity.
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
    target.tvShipAddress = Utils.findRequiredViewAsType(source, R.id.tv_ship_address, "field 'tvShipAddress'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.rcGoods = Utils.findRequiredViewAsType(source, R.id.rc_goods, "field 'rcGoods'", RecyclerView.class);
    target.rcAmount = Utils.findRequiredViewAsType(source, R.id.rc_amount, "field 'rcAmount'", RecyclerView.class);
    target.rcPayment = Utils.findRequiredViewAsType(source, R.id.rc_payment, "field 'rcPayment'", RecyclerView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvPriceDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_price_desc1, "field 'tvPriceDesc1'", TextView.class);
    target.tvPriceDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_price_desc2, "field 'tvPriceDesc2'", TextView.class);
    target.rcOrderStatus = Utils.findRequiredViewAsType(source, R.id.rc_order_status, "field 'rcOrderStatus'", RecyclerView.class);
    // The refresh, loading and countdown widgets come from libraries, and the views behind these
    // ids must be instances of those exact classes or the lookup fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.countMinus = Utils.findRequiredViewAsType(source, R.id.count_minus, "field 'countMinus'", CountMinusView.class);
    // The after-sale button is bound after the plain fields. The order does not matter, since each
    // lookup is independent of the others.
    view = Utils.findRequiredView(source, R.id.btn_after_sale, "field 'btnAfterSale' and method 'onViewClicked'");
    target.btnAfterSale = Utils.castView(view, R.id.btn_after_sale, "field 'btnAfterSale'", TextView.class);
    viewAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views have no activity field, so the private references are the only
    // handles to them.
    view = Utils.findRequiredView(source, R.id.ll_merchant_name, "method 'onViewClicked'");
    viewMerchantName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_service, "method 'onViewClicked'");
    viewCallService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after this.target has been
    // cleared.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the view tree, so these fields are null
    // after unbind and must not be used.
    target.llCounter = null;
    target.tvTipName = null;
    target.tvTipDesc = null;
    target.btnOrderAction = null;
    target.btnExtraAction = null;
    target.btnConfirmReceive = null;
    target.btnViewLogistic = null;
    target.btnEntend = null;
    target.btnOrderRefund = null;
    target.llBottomLayout = null;
    target.tvShipName = null;
    target.tvShipAddress = null;
    target.tvPhoneNumber = null;
    target.rcGoods = null;
    target.rcAmount = null;
    target.rcPayment = null;
    target.tvMerchantName = null;
    target.tvPriceDesc1 = null;
    target.tvPriceDesc2 = null;
    target.rcOrderStatus = null;
    target.refreshLayout = null;
    target.loadingLayout = null;
    target.countMinus = null;
    target.btnAfterSale = null;

    // Removing the listeners breaks the views' link to the activity through the anonymous
    // listeners, which capture target. Each private View field is then cleared.
    viewOrderAction.setOnClickListener(null);
    viewOrderAction = null;
    viewExtraAction.setOnClickListener(null);
    viewExtraAction = null;
    viewConfirmReceive.setOnClickListener(null);
    viewConfirmReceive = null;
    viewViewLogistic.setOnClickListener(null);
    viewViewLogistic = null;
    viewExtend.setOnClickListener(null);
    viewExtend = null;
    viewOrderRefund.setOnClickListener(null);
    viewOrderRefund = null;
    viewAfterSale.setOnClickListener(null);
    viewAfterSale = null;
    viewMerchantName.setOnClickListener(null);
    viewMerchantName = null;
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewCallService.setOnClickListener(null);
    viewCallService = null;
  }
}
