/*
 * Connects the views of an order confirmation layout to fields of OrderConfirmActivity and sends
 * clicks on five of those views to its single onViewClicked method. The two-argument constructor
 * does all lookups against a given root view, and the one-argument form uses the activity window's
 * decor view as that root. The five clickable views are also kept in private fields so that unbind
 * can detach their listeners. unbind nulls every bound field on the activity and may run only
 * once, since a second call finds target null and throws.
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

import com.miverio.tools.loading.LoadingLayout;
import com.suke.widget.SwitchButton;
import com.fenrofen.bcwmall.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null value is how a
   * repeated unbind is detected.
   */
  private OrderConfirmActivity target;

  /**
   * Each of the five private View fields below exists only so unbind can remove the click listener
   * set on that view; where the activity also has a field for the view, both refer to the same
   * object.
   */
  private View viewRedBagMax;

  private View viewAddAddress;

  private View viewHasAddress;

  private View viewPayNow;

  private View viewPlatformCoupons;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // The decor view is the top of the window's hierarchy, so every id from the activity's content
    // layout can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes the lookup fail with an error whose message
    // uses the quoted description, so the layout must contain every id listed here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rcMerchant = Utils.findRequiredViewAsType(source, R.id.rc_merchant, "field 'rcMerchant'", RecyclerView.class);
    target.tvRedBag = Utils.findRequiredViewAsType(source, R.id.tv_red_bag, "field 'tvRedBag'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast for the field, so the same object receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_red_bag_max, "field 'tvRedBagMax' and method 'onViewClicked'");
    target.tvRedBagMax = Utils.castView(view, R.id.tv_red_bag_max, "field 'tvRedBagMax'", TextView.class);
    viewRedBagMax = view;
    // Every listener forwards to the same onViewClicked, which has to tell the sources apart by
    // the passed view. The debouncing base class ignores clicks that follow too quickly after one
    // already accepted, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEmptyRedBag = Utils.findRequiredViewAsType(source, R.id.tv_empty_red_bag, "field 'tvEmptyRedBag'", TextView.class);
    target.swRedBag = Utils.findRequiredViewAsType(source, R.id.sw_red_bag, "field 'swRedBag'", SwitchButton.class);
    target.tvTotalGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_money, "field 'tvTotalGoodsMoney'", TextView.class);
    target.tvRedbagMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_money, "field 'tvRedbagMoney'", TextView.class);
    target.tvTotalCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_coupon_money, "field 'tvTotalCouponMoney'", TextView.class);
    target.tvPlatformCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_platform_coupon_money, "field 'tvPlatformCouponMoney'", TextView.class);
    target.tvTotalDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_discount_money, "field 'tvTotalDiscountMoney'", TextView.class);
    target.tvTotalPostage = Utils.findRequiredViewAsType(source, R.id.tv_total_postage, "field 'tvTotalPostage'", TextView.class);
    target.llRedBag = Utils.findRequiredViewAsType(source, R.id.ll_red_bag, "field 'llRedBag'", LinearLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onViewClicked'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_has_address, "field 'llHasAddress' and method 'onViewClicked'");
    target.llHasAddress = Utils.castView(view, R.id.ll_has_address, "field 'llHasAddress'", LinearLayout.class);
    viewHasAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvIsDefault = Utils.findRequiredViewAsType(source, R.id.tv_is_default, "field 'tvIsDefault'", TextView.class);
    target.tvPlatformDiscount = Utils.findRequiredViewAsType(source, R.id.tv_platform_discount, "field 'tvPlatformDiscount'", TextView.class);
    // The pay-now and platform-coupons views have no activity field, so the private View field
    // here is their only reference.
    view = Utils.findRequiredView(source, R.id.tv_pay_now, "method 'onViewClicked'");
    viewPayNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_platform_coupons, "method 'onViewClicked'");
    viewPlatformCoupons = view;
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
    // Reading target into a local lets the field be cleared first, while the nulling below still
    // reaches the activity.
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rcMerchant = null;
    target.tvRedBag = null;
    target.tvRedBagMax = null;
    target.tvEmptyRedBag = null;
    target.swRedBag = null;
    target.tvTotalGoodsMoney = null;
    target.tvRedbagMoney = null;
    target.tvTotalCouponMoney = null;
    target.tvPlatformCouponMoney = null;
    target.tvTotalDiscountMoney = null;
    target.tvTotalPostage = null;
    target.llRedBag = null;
    target.tvTotalCount = null;
    target.tvTotalAmount = null;
    target.llAddAddress = null;
    target.llHasAddress = null;
    target.loadingLayout = null;
    target.tvIsDefault = null;
    target.tvPlatformDiscount = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from holding
    // it after unbind. Each private reference is then dropped as well.
    viewRedBagMax.setOnClickListener(null);
    viewRedBagMax = null;
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
    viewHasAddress.setOnClickListener(null);
    viewHasAddress = null;
    viewPayNow.setOnClickListener(null);
    viewPayNow = null;
    viewPlatformCoupons.setOnClickListener(null);
    viewPlatformCoupons = null;
  }
}
