/*
 * Binds PaySuccessActivity's eight view fields to its layout and sends clicks from five views to
 * its single onViewClicked handler, which tells them apart by the view it receives. Three of those
 * click views, the VIP, order-list and home-page buttons, have no field on the activity. They are
 * kept only here so unbind can detach their listeners. Lookups fail when a view is missing or has
 * the wrong type. unbind nulls the fields, clears every listener and throws if called twice.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * These references exist only so unbind can remove the click listeners it set.
   */
  private View imgBannerView;

  private View llQrcodeView;

  private View btnGoVipPageView;

  private View btnGoOrderListView;

  private View btnGoHomePageView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.llVipRemind = Utils.findRequiredViewAsType(source, R.id.ll_vip_remind, "field 'llVipRemind'", LinearLayout.class);
    target.imgQrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
    // Looked up once and then cast, because this view is both a field and a click source; the
    // description names both in any failure message.
    view = Utils.findRequiredView(source, R.id.img_banner, "field 'imgBanner' and method 'onViewClicked'");
    target.imgBanner = Utils.castView(view, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    imgBannerView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'llQrcode' and method 'onViewClicked'");
    target.llQrcode = Utils.castView(view, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    llQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBottomLabel = Utils.findRequiredViewAsType(source, R.id.tv_bottom_label, "field 'tvBottomLabel'", TextView.class);
    target.tvVipShow = Utils.findRequiredViewAsType(source, R.id.tv_vip_show, "field 'tvVipShow'", TextView.class);
    // This button has no activity field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.btn_go_vip_page, "method 'onViewClicked'");
    btnGoVipPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_order_list, "method 'onViewClicked'");
    btnGoOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_home_page, "method 'onViewClicked'");
    btnGoHomePageView = view;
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
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalAmount = null;
    target.llVipRemind = null;
    target.imgQrcode = null;
    target.imgBanner = null;
    target.rcList = null;
    target.llQrcode = null;
    target.tvBottomLabel = null;
    target.tvVipShow = null;

    // Each listener is cleared before the reference is dropped, so the views stop calling into the
    // unbound activity.
    imgBannerView.setOnClickListener(null);
    imgBannerView = null;
    llQrcodeView.setOnClickListener(null);
    llQrcodeView = null;
    btnGoVipPageView.setOnClickListener(null);
    btnGoVipPageView = null;
    btnGoOrderListView.setOnClickListener(null);
    btnGoOrderListView = null;
    btnGoHomePageView.setOnClickListener(null);
    btnGoHomePageView = null;
  }
}
