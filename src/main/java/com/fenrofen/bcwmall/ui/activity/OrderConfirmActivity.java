/*
 * Shows an order confirmation screen, then submits and pays for the order. loadConfirmOrder sends
 * the red-bag switch state, the per-merchant coupon map and the platform coupon id to the server.
 * It redraws every price from the reply and then fetches the default address. The coupon screens
 * and the red-bag switch change those fields and call it again. Paying needs an address id of 0 or
 * more: requestSubmitOrder creates the order, CombinePayPop picks the method, and the pay reply
 * leads to an immediate success, Alipay or WeChat, whose results reach paySuccess or payFailed,
 * both of which post refresh events, open another page and finish the activity.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.miverio.tools.utils.StringUtils;
import com.suke.widget.SwitchButton;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.OrderConfirmOjerator;
import com.fenrofen.bcwmall.api.java.OrderPayOjerator;
import com.fenrofen.bcwmall.api.java.OrderSubmitOjerator;
import com.fenrofen.bcwmall.api.java.UserAddressDefaultOjerator;
import com.fenrofen.bcwmall.api.java.UserInfoOjerator;
import com.fenrofen.bcwmall.entity.OrderConfirmEntry;
import com.fenrofen.bcwmall.entity.OrderPayEntry;
import com.fenrofen.bcwmall.entity.UserAddressDefaultEntry;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.entity.enums.OrderType;
import com.fenrofen.bcwmall.event.AddressRefreshEvent;
import com.fenrofen.bcwmall.event.CartRefreshEvent;
import com.fenrofen.bcwmall.event.PageSwitchEvent;
import com.fenrofen.bcwmall.event.WxPayEvent;
import com.fenrofen.bcwmall.pay.alipay.AlipayManager;
import com.fenrofen.bcwmall.pay.wechat.WechatPayManager;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.OrderMerchantAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.pop.AskPop;
import com.fenrofen.bcwmall.widget.pop.CombinePayPop;
import com.fenrofen.bcwmall.widget.pop.ExitPayPop;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/bcwmall/orderConfirm", extras = RouterExtras.EXTRA_LOGIN)
public class OrderConfirmActivity extends BaseImmersionBarActivity {
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rc_merchant)
    RecyclerView rcMerchant;

    /**
     * Read from the "id" route extra. A value above 0 makes both the confirm and the submit
     * requests include this goods id; otherwise they are sent without one.
     */
    @Autowired(name = "id")
    int goodsId;

    @BindView(R.id.tv_platform_discount)
    TextView tvPlatformDiscount;
    @BindView(R.id.ll_red_bag)
    LinearLayout llRedBag;
    @BindView(R.id.sw_red_bag)
    SwitchButton swRedBag;
    @BindView(R.id.tv_red_bag)
    TextView tvRedBag;
    @BindView(R.id.tv_red_bag_max)
    TextView tvRedBagMax;
    @BindView(R.id.tv_red_bag_money)
    TextView tvRedbagMoney;
    @BindView(R.id.tv_total_coupon_money)
    TextView tvTotalCouponMoney;
    @BindView(R.id.tv_platform_coupon_money)
    TextView tvPlatformCouponMoney;
    @BindView(R.id.tv_total_goods_money)
    TextView tvTotalGoodsMoney;
    @BindView(R.id.tv_total_discount_money)
    TextView tvTotalDiscountMoney;
    @BindView(R.id.tv_total_postage)
    TextView tvTotalPostage;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;

    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.ll_has_address)
    LinearLayout llHasAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_is_default)
    TextView tvIsDefault;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_empty_red_bag)
    TextView tvEmptyRedBag;

    private OrderConfirmEntry orderConfirmEntry;
    private OrderMerchantAdapter orderMerchantAdapter;
    private UserInfoEntry user;
    /**
     * Taken from the submit reply and passed as "status" to the pay success page.
     */
    private int vipGiftStatus;
    /**
     * Kept so onBackPressed can tell whether the payment popup is open, and so the ExitPayPop
     * leave() callbacks can dismiss it.
     */
    CombinePayPop combinePayPop;
    /**
     * Stays -1 until an address is loaded or picked; tv_pay_now refuses to submit while it is
     * below 0.
     */
    private long addressId = -1;
    /**
     * Sent as-is on the first confirm request. After each successful load it is replaced by the
     * server's platformUserCouponId, and the platform coupon screen's result also replaces it. The
     * label shows 0 as none available and -1 as not using a coupon.
     */
    private int userPlatformCouponId = -2;
    /**
     * Id of the order created by requestSubmitOrder; every pay request uses it.
     */
    int parentOrderId;
    /**
     * Sent only by loadConfirmOrder; the submit request uses the red-bag flag from the last
     * confirm reply instead.
     */
    private boolean isUseRedBag = true;
    /**
     * Maps merchant id to the chosen user coupon id, and is sent with both the confirm and the
     * submit requests.
     */
    private HashMap<Integer, Integer> couponIdsMap = new HashMap<>();
    /**
     * Non-null only after gotoWxpay has started a WeChat payment, which is what enables the return
     * check in onResume.
     */
    private WechatPayManager wechatPayManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so address and WeChat pay events reach
        // this screen while it exists.
        EventBus.getDefault().register(this);

        // Order matters: views are bound above, initView creates the adapter that initListener
        // attaches a listener to, and the first load needs both.
        initTitle();
        initView();
        initListener();
        loadConfirmOrder(false);
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, "确认订单");
    }

    /**
     * While the payment popup is showing, back asks through ExitPayPop whether to abandon payment.
     * Otherwise an AskPop warning about limited stock must be confirmed before the activity
     * actually goes back.
     */
    @Override
    public void onBackPressed() {
        if (combinePayPop != null && combinePayPop.isShowing()) {
            ExitPayPop exitPayPop = new ExitPayPop(OrderConfirmActivity.this);
            exitPayPop.show(getWindow().getDecorView());
            exitPayPop.setOnCallBackListener(new ExitPayPop.OnCallBackListener() {
                @Override
                public void dismiss() {

                }

                @Override
                public void leave() {
                    // Leaving only closes the payment popup; the activity's own back handling is
                    // not run here.
                    combinePayPop.dismiss(true);
                }

            });
        } else {
            AskPop askPop = new AskPop(this, "库存有限哦，确定不马上下单吗？");
            askPop.show();
            askPop.setOnButtonClickListner(new AskPop.OnButtonClickListner() {
                @Override
                public void cancel() {

                }

                @Override
                public void confirm() {
                    // Calls the superclass directly, because calling onBackPressed would show the
                    // prompt again.
                    OrderConfirmActivity.super.onBackPressed();
                }
            });
        }
    }

    /**
     * Caches the stored user once; requestSubmitOrder later passes this object's balance to the
     * payment popup.
     */
    private void initView() {
        user = Cookie.getInstance().get();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcMerchant.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 10.0F)));
        rcMerchant.setLayoutManager(layoutManager);
        orderMerchantAdapter = new OrderMerchantAdapter(this);
        rcMerchant.setAdapter(orderMerchantAdapter);
        rcMerchant.setNestedScrollingEnabled(false);
    }

    private void initListener() {
        loadingLayout.setStateClickListener(view -> loadConfirmOrder(false));
        // Tapping a merchant opens its coupon screen with the merchant id, its current coupon and
        // its coupon limit, and expects request code 102 back in onActivityResult.
        orderMerchantAdapter.setOnMerchantClickListener((bean, position) ->
                ARouter.getInstance().build("/bcwmall/merchantCoupon")
                        .withInt("id", bean.getMerchantId())
                        .withInt("couponId", bean.getUserCouponId())
                        .withDouble("couponLimitAmount", bean.getCouponLimitAmount())
                        .navigation(OrderConfirmActivity.this, 102)
        );
        // 红包
        swRedBag.setOnCheckedChangeListener((view, isChecked) -> {
            // Both branches store the new choice and reload the prices with the cached-loading
            // flag; the server's reply then decides whether the red bag is really applied.
            if (isChecked) {
                // 开启
                isUseRedBag = true;
                loadConfirmOrder(true);
            } else {
                // 关闭
                isUseRedBag = false;
                loadConfirmOrder(true);
            }
        });

    }

    /**
     * Fetches the priced order and then the default address, with the second request chained
     * inside the first callback, so the content view appears only after both have answered. The
     * flag is passed to showLoadingView: the first load uses false, and later reloads use true.
     */
    private void loadConfirmOrder(boolean cacheLoading) {
        loadingLayout.showLoadingView(cacheLoading);
        OrderConfirmOjerator ojerator = new OrderConfirmOjerator(this);
        // A goodsId above 0 selects the single-goods form of the request; otherwise no goods id is
        // sent.
        if (goodsId > 0) {
            ojerator.setParams(goodsId, isUseRedBag, couponIdsMap, userPlatformCouponId);
        } else {
            ojerator.setParams(isUseRedBag, couponIdsMap, userPlatformCouponId);
        }
        ojerator.onReq((success, error) -> {
            // Cleared on both outcomes. On success it is refilled from the reply, so the server's
            // coupon choices replace local picks. On failure the next load sends an empty map.
            couponIdsMap.clear();
            if (success) {
                orderConfirmEntry = ojerator.getOrderConfirmEntry();
                // The server's platform coupon replaces the local one, so both the label and the
                // next request use it.
                userPlatformCouponId = orderConfirmEntry.getPlatformUserCouponId();
                orderMerchantAdapter.setItem(orderConfirmEntry.getOrderMerchantListDtoList());
                orderMerchantAdapter.notifyDataSetChanged();
                // Only merchants with a non-zero coupon id go back into the map, so a merchant
                // whose coupon the server dropped is sent without one next time.
                for (OrderConfirmEntry.OrderMerchantListDtoListBean bean : orderConfirmEntry.getOrderMerchantListDtoList()) {
                    if (bean.getUserCouponId() != 0) {
                        couponIdsMap.put(bean.getMerchantId(), bean.getUserCouponId());
                    }
                }

                // 平台优惠券
                tvPlatformDiscount.setText(userPlatformCouponId == 0 ? "无可用" : (userPlatformCouponId == -1 ? "不使用优惠券" : orderConfirmEntry.getPlatformUserCouponName()));

                // 红包
                tvRedBag.setText(Html.fromHtml(getString(R.string.redbag_fee, NumberFormatUtils.formatNumber(orderConfirmEntry.getRedbagMoney()))));
                // When the flag is false this label is not touched and keeps whatever text it had
                // before.
                if (orderConfirmEntry.isShowMaxRedMoney()) {
                    tvRedBagMax.setText(getString(R.string.redbag_max, NumberFormatUtils.formatNumber(orderConfirmEntry.getMaxRedbagMoney())));
                }

                // With a positive red-bag amount the switch is shown and set from the server's
                // isUseRedbag, not from isUseRedBag. With zero or less, only the empty notice
                // appears.
                if (orderConfirmEntry.getRedbagMoney() > 0) {
                    tvEmptyRedBag.setVisibility(View.GONE);
                    swRedBag.setVisibility(View.VISIBLE);
                    if (orderConfirmEntry.isUseRedbag()) {
                        swRedBag.setChecked(true);
                        llRedBag.setVisibility(View.VISIBLE);
                        tvRedbagMoney.setText(getString(R.string.RMB_yuan_minus, NumberFormatUtils.formatNumber(orderConfirmEntry.getRedbagMoney())));
                    } else {
                        swRedBag.setChecked(false);
                        llRedBag.setVisibility(View.GONE);
                    }
                } else {
                    tvEmptyRedBag.setVisibility(View.VISIBLE);
                    swRedBag.setVisibility(View.GONE);
                    llRedBag.setVisibility(View.GONE);
                }


                // Every total is shown straight from the reply; none is computed on the device.
                tvTotalGoodsMoney.setText(getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(orderConfirmEntry.getTotalGoodsMoney())));
                tvTotalCouponMoney.setText(getString(R.string.RMB_yuan_minus, NumberFormatUtils.formatNumber(orderConfirmEntry.getTotalCouponMoney())));
                tvPlatformCouponMoney.setText(getString(R.string.RMB_yuan_minus, NumberFormatUtils.formatNumber(orderConfirmEntry.getPlatformUserCouponMoney())));
                tvTotalDiscountMoney.setText(getString(R.string.RMB_yuan_minus, NumberFormatUtils.formatNumber(orderConfirmEntry.getTotalDiscountMoney())));
                tvTotalPostage.setText(getString(R.string.RMB_yuan_plus, NumberFormatUtils.formatNumber(orderConfirmEntry.getTotalPostage())));
                tvTotalCount.setText(getString(R.string.go_pay_total, orderConfirmEntry.getTotalGoodsCount()));
                tvTotalAmount.setText(Html.fromHtml(getString(R.string.total_fee, NumberFormatUtils.formatNumber(orderConfirmEntry.getTotalMoney()))));

                UserAddressDefaultOjerator ojeratorAddress = new UserAddressDefaultOjerator(OrderConfirmActivity.this);
                ojeratorAddress.onReq((success1, error1) -> {
                    // Runs first on every address outcome; the error branch then replaces it with
                    // the state view.
                    loadingLayout.showContentView();
                    if (success1) {
                        UserAddressDefaultEntry userAddressDefaultEntry = ojeratorAddress.getUserAddressDefaultEntry();
                        llAddAddress.setVisibility(View.GONE);
                        llHasAddress.setVisibility(View.VISIBLE);
                        addressId = userAddressDefaultEntry.getAddressId();
                        tvName.setText(userAddressDefaultEntry.getConsignee());
                        tvPhone.setText(userAddressDefaultEntry.getMobile());
                        tvAddress.setText(userAddressDefaultEntry.getAddress());
                    } else if (ojeratorAddress.getCode() == 600) {
                        llAddAddress.setVisibility(View.VISIBLE);
                        llHasAddress.setVisibility(View.GONE);
                    } else {
                        loadingLayout.showStateView(error1.toString());
                    }
                });
            } else {
                // A failed confirm request never asks for the address; tapping the state view
                // calls loadConfirmOrder(false) again.
                loadingLayout.showStateView(error.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each tapped view either opens another screen or, for tv_pay_now, submits the order.
     */
    @OnClick({R.id.ll_add_address, R.id.ll_has_address, R.id.ll_platform_coupons, R.id.tv_red_bag_max, R.id.tv_pay_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_address:
                ARouter.getInstance().build("/bcwmall/addressEdit").navigation();
                break;
            case R.id.ll_has_address:
                ARouter.getInstance().build("/bcwmall/addresseList").withString("from", "order_confirm").navigation();
                break;
            case R.id.ll_platform_coupons:
                // Passes the current platform coupon id and expects request code 103 back.
                ARouter.getInstance().build("/bcwmall/platformCoupon").withInt("couponId", userPlatformCouponId).navigation(OrderConfirmActivity.this, 103);
                break;
            case R.id.tv_red_bag_max:
                // Uses the jump URL from the last confirm reply, so it relies on orderConfirmEntry
                // having been loaded.
                ActionUtil.go(this, orderConfirmEntry.getRedJumpAPPUrl());
                break;
            case R.id.tv_pay_now:
                // An address id of 0 or more is required; -1 means none was loaded or picked.
                if (addressId < 0) {
                    CommonUtil.showToast(this, "请添加收件人信息");
                    return;
                }
                requestSubmitOrder();
                break;
            default:
                break;
        }

    }

    /**
     * Applies an address chosen or edited on another screen. A negative id switches back to the
     * add-address row, which blocks payment again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(AddressRefreshEvent event) {
        addressId = event.entry.getAddress_id();
        if (addressId < 0) {
            llAddAddress.setVisibility(View.VISIBLE);
            llHasAddress.setVisibility(View.GONE);
        } else {
            llAddAddress.setVisibility(View.GONE);
            llHasAddress.setVisibility(View.VISIBLE);
            tvName.setText(event.entry.getConsignee());
            tvPhone.setText(event.entry.getMobile());
            tvAddress.setText(StringUtils.join(new String[] { "", event.entry.getProvince_name(), event.entry.getCity_name(), event.entry.getArea_name(), event.entry.getAddress() }));
            // The default badge is only updated here; loadConfirmOrder never changes it.
            tvIsDefault.setVisibility(event.entry.isDefault() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Creates the order from the current address, the server's red-bag decision, the coupon map
     * and the platform coupon id. It then opens CombinePayPop with the order total and the balance
     * cached in initView.
     */
    private void requestSubmitOrder() {
        loadingLayout.showLoadingView();
        OrderSubmitOjerator ojerator = new OrderSubmitOjerator(this);
        if (goodsId > 0) {
            ojerator.setParams(goodsId, addressId, orderConfirmEntry.isUseRedbag(), couponIdsMap, userPlatformCouponId);
        } else {
            ojerator.setParams(addressId, orderConfirmEntry.isUseRedbag(), couponIdsMap, userPlatformCouponId);
        }
        ojerator.onReq((success, error) -> {
            loadingLayout.showContentView();
            if (success) {
                // Both values are kept: parentOrderId for the pay request, and vipGiftStatus for
                // the success page.
                vipGiftStatus = ojerator.getOrderSubmitEntry().getVipGiftStatus();
                parentOrderId = ojerator.getOrderSubmitEntry().getParentOrderId();
                combinePayPop = new CombinePayPop(this, orderConfirmEntry.getTotalMoney(), user.getBalance());
                combinePayPop.show(getWindow().getDecorView());
                combinePayPop.setOnCallBackListener(new CombinePayPop.OnCallBackListener() {
                    @Override
                    public void popDismissed() {
                        // Dismissing the popup counts as a cancelled payment and leads to the
                        // unpaid order list.
                        payFailed("支付取消");
                    }

                    @Override
                    public void close() {
                        ExitPayPop exitPayPop = new ExitPayPop(OrderConfirmActivity.this);
                        exitPayPop.show(getWindow().getDecorView());
                        exitPayPop.setOnCallBackListener(new ExitPayPop.OnCallBackListener() {
                            @Override
                            public void dismiss() {
                            }

                            @Override
                            public void leave() {
                                combinePayPop.dismiss(true);
                            }
                        });
                    }

                    @Override
                    public void confirmPay(boolean isBalance, int thirdPayType) {
                        loadingLayout.showLoadingView();
                        OrderPayOjerator ojerator = new OrderPayOjerator(OrderConfirmActivity.this);
                        ojerator.setPayParams(parentOrderId, isBalance, thirdPayType);
                        ojerator.onReq((success1, error1) -> {
                            loadingLayout.showContentView();
                            if (success1) {
                                OrderPayEntry orderPayEntry = ojerator.getOrderPayEntry();
                                // 1 means settled without a third party. 2 and 3 need their
                                // payment data present; otherwise the error text is shown and the
                                // activity stays open.
                                if (orderPayEntry.getPayType() == 1) {
                                    // 支付成功
                                    paySuccess();
                                } else if (orderPayEntry.getPayType() == 2 && !TextUtils.isEmpty(orderPayEntry.getAliPay())) {
                                    // 支付宝支付
                                    gotoAlipay(orderPayEntry.getAliPay());
                                } else if (orderPayEntry.getPayType() == 3 && orderPayEntry.getWechat() != null) {
                                    // 微信支付
                                    gotoWxpay(orderPayEntry.getWechat());
                                } else {
                                    CommonUtil.showToast(OrderConfirmActivity.this, error1.toString());
                                }
                            } else {
                                CommonUtil.showToast(OrderConfirmActivity.this, error1.toString());
                            }
                        });
                    }
                });
            } else {
                CommonUtil.showToast(OrderConfirmActivity.this, error.toString());
            }
        });
    }

    /**
     * 支付宝 支付
     */
    final void gotoAlipay(String aliPayParam) {
        // Launches Alipay with the order string from the pay reply. Success goes to paySuccess,
        // while both failure and the waiting state go to payFailed.
        AlipayManager alipayManager = new AlipayManager(OrderConfirmActivity.this);
        // 调起alipay
        alipayManager.payV2(aliPayParam);
        alipayManager.setOnPayResultListener(new AlipayManager.OnPayResultListener() {
            @Override
            public void onSuccess() {
                paySuccess();
            }

            @Override
            public void onFailure() {
                payFailed("支付失败");
            }

            @Override
            public void onWaiting() {
                payFailed("支付失败");
            }
        });
    }

    /**
     * 微信 支付
     */
    final void gotoWxpay(OrderPayEntry.WechatBean wechat) {
        // Written false before WeChat is launched; onResume treats a flag that is still false as a
        // return without a result.
        App.mSharePref.putSharePrefBoolean("key_wechat_request_ok", false);
        wechatPayManager = new WechatPayManager(OrderConfirmActivity.this);
        wechatPayManager.pay(
                wechat.getAppid(),
                wechat.getPartnerid(),
                wechat.getNoncestr(),
                wechat.getPrepayid(),
                wechat.getSign(),
                wechat.getTimestamp());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayEvent(WxPayEvent event) {
        // Status 0 is success; any other value, including the -2 posted by onResume, is handled as
        // failure.
        if (event.getPayStatus() == 0) {
            paySuccess();
        } else {
            payFailed("支付失败");
        }
    }

    /**
     * Refreshes the stored user info, then navigates whether or not that request succeeded; the
     * stored user is replaced only on success. The success page receives the order total,
     * vipGiftStatus and from=false.
     */
    final void paySuccess() {
        loadingLayout.showLoadingView();
        UserInfoOjerator userInfoOjerator = new UserInfoOjerator(this);
        userInfoOjerator.onReq((success, error) -> {
            loadingLayout.showContentView();
            if (success) {
                Cookie.getInstance().set(userInfoOjerator.getUserInfoEntry());
            }
            // Both events are posted before finishing, on the success path here and in payFailed
            // as well.
            EventBus.getDefault().post(new CartRefreshEvent());
            EventBus.getDefault().post(new PageSwitchEvent("profile_fragment"));
            ARouter.getInstance().build("/bcwmall/paySuccess")
                    .withDouble("money", orderConfirmEntry.getTotalMoney())
                    .withInt("status", vipGiftStatus)
                    .withBoolean("from", false)
                    .navigation();
            finish();
        });
    }

    /**
     * Leaves the order unpaid: posts the same events as paySuccess, opens the order list on its
     * NON_PAY tab, shows the message and finishes.
     */
    final void payFailed(String message) {
        EventBus.getDefault().post(new CartRefreshEvent());
        EventBus.getDefault().post(new PageSwitchEvent("profile_fragment"));
        ARouter.getInstance().build("/bcwmall/orderList").withInt("type", OrderType.NON_PAY.value()).navigation();
        CommonUtil.showToast(this, message);
        finish();
    }

    @Override
    protected void onResume() {
        // Defaults to true, so the check can only fire after gotoWxpay has written false.
        boolean requestResult = App.mSharePref.getSharePrefBoolean("key_wechat_request_ok", true);
        if (wechatPayManager != null && !requestResult) {
            // 不是通过微信返回过来
            EventBus.getDefault().post(new WxPayEvent(-2));
            // Removing the key restores the true default, so the event is posted at most once for
            // each WeChat attempt.
            App.mSharePref.removeKey("key_wechat_request_ok");
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results returned with RESULT_OK are handled, and each coupon selection triggers a
        // cached reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                int merchantId = data.getIntExtra("merchantId", -1);
                int couponId = data.getIntExtra("couponId", -1);
                // Missing extras default to -1. The put replaces that merchant's coupon for the
                // reload, but loadConfirmOrder rebuilds the map from the reply afterwards.
                couponIdsMap.put(merchantId, couponId);
                loadConfirmOrder(true);
            } else if (requestCode == 103) {
                // The -1 default is the value the platform coupon label shows as not using a
                // coupon.
                userPlatformCouponId = data.getIntExtra("platformCouponId", -1);
                loadConfirmOrder(true);
            }
        }
    }
}
