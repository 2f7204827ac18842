/*
 * Shows one order, loaded by id, and offers actions that depend on its status. requestOrderDetail
 * stores the server reply in orderInfomationEntry and then fills the header, address, lists and
 * bottom buttons. It runs on open, on pull-to-refresh, when the pay countdown ends, after
 * extending receipt and on OrderDetailRefreshEvent. onViewClicked reads that stored order to
 * choose pay, cancel, delete, rebuy, confirm, comment or logistics actions, mostly behind a
 * confirm pop. Payment goes goPay, then a server pay request, then balance, Alipay or WeChat,
 * ending in paySuccess.
 */
package com.fenrofen.bcwmall.ui.activity;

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
import com.miverio.tools.adapter.BaseAdapter.OnItemClickListener;
import com.miverio.tools.countdown.CountMinusView;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.OrderDetailOjerator;
import com.fenrofen.bcwmall.api.java.OrderPayOjerator;
import com.fenrofen.bcwmall.api.java.UserInfoOjerator;
import com.fenrofen.bcwmall.api.php.OrderBuyAgainOperator;
import com.fenrofen.bcwmall.api.php.OrderCancelOperator;
import com.fenrofen.bcwmall.api.php.OrderComfirmOperator;
import com.fenrofen.bcwmall.api.php.OrderDeleteOperator;
import com.fenrofen.bcwmall.api.php.OrderExtendsReceiveOpeator;
import com.fenrofen.bcwmall.entity.OrderInfomationEntry;
import com.fenrofen.bcwmall.entity.OrderPayEntry;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.entity.enums.OrderAction;
import com.fenrofen.bcwmall.entity.enums.OrderType;
import com.fenrofen.bcwmall.event.OrderDetailRefreshEvent;
import com.fenrofen.bcwmall.event.OrderListRefreshEvent;
import com.fenrofen.bcwmall.event.WxPayEvent;
import com.fenrofen.bcwmall.pay.alipay.AlipayManager;
import com.fenrofen.bcwmall.pay.wechat.WechatPayManager;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.KeyValueListAdapter;
import com.fenrofen.bcwmall.ui.adapter.OrderDetailGoodsAdapter;
import com.fenrofen.bcwmall.ui.adapter.PaymentListAdapter;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.widget.pop.CombinePayPop;
import com.fenrofen.bcwmall.widget.pop.ExitPayPop;
import com.fenrofen.bcwmall.widget.pop.MessagePop;
import com.fenrofen.bcwmall.widget.pop.PlatformMerchantPop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/bcwmall/user-event/order-detail", extras = RouterExtras.EXTRA_LOGIN)
public class OrderDetailActivity extends BaseActivity {

    /**
     * Filled by the generated injector from the intent extra "id"; requestOrderDetail formats it
     * into the request, so a missing extra leaves 0.
     */
    @Autowired(name = "id")
    int id;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rc_goods)
    RecyclerView rcGoods;
    /**
     * Also raises item and refund callbacks, wired in initListener.
     */
    private OrderDetailGoodsAdapter orderDetailGoodsAdapter;
    @BindView(R.id.rc_amount)
    RecyclerView rcAmount;
    /**
     * Amount breakdown rows; statusAdapter reuses the same key/value adapter type for the status
     * rows.
     */
    private KeyValueListAdapter amountAdapter;
    @BindView(R.id.rc_payment)
    RecyclerView rcPayment;
    private PaymentListAdapter paymentListAdapter;
    @BindView(R.id.rc_order_status)
    RecyclerView rcOrderStatus;
    private KeyValueListAdapter statusAdapter;

    @BindView(R.id.ll_counter)
    LinearLayout llCounter;
    @BindView(R.id.tv_tip_name)
    TextView tvTipName;
    @BindView(R.id.count_minus)
    CountMinusView countMinus;
    @BindView(R.id.tv_tip_desc)
    TextView tvTipDesc;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_ship_address)
    TextView tvShipAddress;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;

    @BindView(R.id.tv_price_desc1)
    TextView tvPriceDesc1;
    @BindView(R.id.tv_price_desc2)
    TextView tvPriceDesc2;

    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;

    @BindView(R.id.btn_after_sale)
    TextView btnAfterSale;
    @BindView(R.id.btn_view_logistic)
    TextView btnViewLogistic;
    @BindView(R.id.btn_order_refund)
    TextView btnOrderRefund;
    @BindView(R.id.btn_extra_action)
    TextView btnExtraAction;
    @BindView(R.id.btn_order_action)
    TextView btnOrderAction;

    @BindView(R.id.btn_extend)
    TextView btnEntend;
    @BindView(R.id.btn_confirm_receive)
    TextView btnConfirmReceive;

    /**
     * Set each time goPay opens the pay pop; onBackPressed checks it so that back asks before
     * leaving a pay in progress.
     */
    CombinePayPop combinePayPop;//组合支付
    /**
     * Replaced on every successful load and null before the first one; all display code and click
     * handlers read the order from here.
     */
    OrderInfomationEntry orderInfomationEntry;

    /**
     * Snapshot taken in onCreate; goPay passes its balance to the pay pop.
     */
    private UserInfoEntry user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initViews and initListener touch them, and the order is
        // requested only after the adapters and listeners exist.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initImmersionBar();
        // Paired with the unregister in onDestroy so the bus stops delivering events to a
        // destroyed screen.
        EventBus.getDefault().register(this);
        user = Cookie.getInstance().get();
        initViews();
        initListener();
        requestOrderDetail(false);
    }

    private void initImmersionBar() {
        // Red status bar with light icons, white navigation bar with dark icons, and
        // fitsSystemWindows so the content starts below the status bar.
        ImmersionBar immersionBar = ImmersionBar
                .with(this)
                .addTag("orderDetail")
                .statusBarColor(R.color.color_red)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true);
        immersionBar.init();
    }

    private void initViews() {
        rcGoods.setLayoutManager(new LinearLayoutManager(this));
        // 12 dp is converted to pixels for the current screen density before being used as the gap
        // between items; the other three lists get the same gap.
        rcGoods.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 12.0F)));
        rcAmount.setLayoutManager(new LinearLayoutManager(this));
        rcAmount.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 12.0F)));
        rcPayment.setLayoutManager(new LinearLayoutManager(this));
        rcPayment.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 12.0F)));
        rcOrderStatus.setLayoutManager(new LinearLayoutManager(this));
        rcOrderStatus.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 12.0F)));

        // Turning off nested scrolling leaves scrolling to the enclosing layout, so these lists
        // move with the page instead of scrolling on their own.
        rcGoods.setNestedScrollingEnabled(false);
        rcAmount.setNestedScrollingEnabled(false);
        rcPayment.setNestedScrollingEnabled(false);
        rcOrderStatus.setNestedScrollingEnabled(false);

        orderDetailGoodsAdapter = new OrderDetailGoodsAdapter(this);
        rcGoods.setAdapter(orderDetailGoodsAdapter);
        amountAdapter = new KeyValueListAdapter(this);
        rcAmount.setAdapter(amountAdapter);
        paymentListAdapter = new PaymentListAdapter(this);
        rcPayment.setAdapter(paymentListAdapter);
        statusAdapter = new KeyValueListAdapter(this);
        rcOrderStatus.setAdapter(statusAdapter);


    }

    private void initListener() {
        // A pull gesture reloads the order; because the header is then refreshing,
        // requestOrderDetail skips the full-screen loading view.
        refreshLayout.setOnRefreshListener(layout -> requestOrderDetail(true));
        orderDetailGoodsAdapter.setOnItemClickListener(new OnItemClickListener<OrderInfomationEntry.OrdergoodsListBean>() {
            @Override
            public void onItemClick(View view, int position, OrderInfomationEntry.OrdergoodsListBean entry) {
                // Opens the goods detail screen for the tapped item's goods id.
                ARouter.getInstance().build("/bcwmall/data-list/detail-goods")
                        .withInt("id", entry.getGoodsId())
                        .navigation();
            }

            @Override
            public void onItemLongClick(View view, int position, OrderInfomationEntry.OrdergoodsListBean entry) {

            }
        });
        // Refund actions per goods row: refundApply opens the refund form for that row, and
        // refundDetail opens an existing refund using its refundId.
        orderDetailGoodsAdapter.setOnRefundListener(new OrderDetailGoodsAdapter.OnRefundListener() {
            @Override
            public void refundApply(int orderId, int recId, int position) {
                ARouter.getInstance().build("/bcwmall/applyRefund")
                        .withInt("id", orderId)
                        .withInt("goodsId", recId)
                        .navigation();
            }

            @Override
            public void refundDetail(int orderId, int recId, int refundId) {
                ARouter.getInstance().build("/bcwmall/refundDetail")
                        .withInt("id", orderId)
                        .withInt("goodsId", recId)
                        .withInt("refundId", refundId)
                        .navigation();
            }
        });

    }


    private void requestOrderDetail(boolean refresh) {
        // The full loading view is shown only when the pull-to-refresh header is not active, so a
        // pull does not show two indicators at once.
        if (!refreshLayout.getState().isHeader)
            loadingLayout.showLoadingView(refresh);
        OrderDetailOjerator orderDetailOjerator = new OrderDetailOjerator(this);
        // getAction() returns a pattern with a placeholder, and the order id is formatted into it,
        // so the request always targets this screen's id.
        orderDetailOjerator.action = String.format(orderDetailOjerator.getAction(), id);
        orderDetailOjerator.onReq((success, returnObj) -> {
            // Called on both outcomes so the pull header never stays stuck open.
            refreshLayout.finishRefresh();
            if (success) {
                // Must be assigned before the four init calls because each of them reads this
                // field.
                orderInfomationEntry = orderDetailOjerator.getOrderInfomationEntry();
                initTop();
                initData();
                initAdapters();
                initButtonVisibleOrGone();
                loadingLayout.showContentView();
            } else {
                // On failure the reply object's text becomes the error state shown in place of the
                // content.
                loadingLayout.showStateView(returnObj.toString());
            }
        });
    }


    private void initData() {
        tvShipName.setText(orderInfomationEntry.getDefaultAddressDto().getConsignee());
        tvShipAddress.setText(orderInfomationEntry.getDefaultAddressDto().getAddress());
        tvPhoneNumber.setText(orderInfomationEntry.getDefaultAddressDto().getMobile());
        // Passes status, order id and a flag that is true only when the status equals 8; the
        // adapter uses them for its per-row refund buttons.
        orderDetailGoodsAdapter.setData(orderInfomationEntry.getOrderStatus(), orderInfomationEntry.getOrderId(), orderInfomationEntry.getOrderStatus() == 8);
        tvMerchantName.setText(orderInfomationEntry.getMerchantName());
        // The string resource takes the goods count and contains markup, so it is parsed with
        // Html.fromHtml before display.
        tvPriceDesc1.setText(Html.fromHtml(getString(R.string.order_price_desc1, orderInfomationEntry.getTotalGoodsCount())));
        tvPriceDesc2.setText(getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(orderInfomationEntry.getOrderAmount())));
    }

    private void initTop() {
        tvTipName.setText(orderInfomationEntry.getTitle());
        // An unpaid order shows a countdown instead of the description text; any other status
        // hides the counter and shows getTitleContent.
        if (orderInfomationEntry.getOrderStatus() == OrderType.NON_PAY.value()) {
            llCounter.setVisibility(View.VISIBLE);
            tvTipDesc.setVisibility(View.GONE);
            // The duration uses the server's own times instead of the device clock; for example an
            // end time of 1000 and a now time of 400 give 600.
            countMinus.countDown(orderInfomationEntry.getEndTime() - orderInfomationEntry.getNowTime()).start();
            countMinus.setCountDownStatusChange(new CountMinusView.CountDownListener() {
                @Override
                public void onTick() {

                }

                @Override
                public void onFinish() {
                    // The timer can end after the screen is closing or unbound, so no reload is
                    // started then.
                    if (isFinishing() || countMinus == null) {
                        return;
                    }
                    // When the pay window runs out the order is reloaded, so the new status
                    // redraws the header and buttons.
                    requestOrderDetail(true);
                }
            });
        } else {
            llCounter.setVisibility(View.GONE);
            tvTipDesc.setVisibility(View.VISIBLE);
            tvTipDesc.setText(orderInfomationEntry.getTitleContent());
        }
    }


    private void initAdapters() {

        // 订单商品列表
        orderDetailGoodsAdapter.setItem(orderInfomationEntry.getOrdergoodsList());
        // The whole list is redrawn because a reload can change any row.
        orderDetailGoodsAdapter.notifyDataSetChanged();

        //价格
        amountAdapter.setItem(orderInfomationEntry.getAmountList());
        amountAdapter.notifyDataSetChanged();

        //支付方式
        if (orderInfomationEntry.getPayNameList() == null || orderInfomationEntry.getPayNameList().isEmpty()) {
            rcPayment.setVisibility(View.GONE);
        } else {
            rcPayment.setVisibility(View.VISIBLE);
            paymentListAdapter.setItem(orderInfomationEntry.getPayNameList());
            paymentListAdapter.notifyDataSetChanged();
        }
        //订单状态
        statusAdapter.setItem(orderInfomationEntry.getStatusList());
        statusAdapter.notifyDataSetChanged();
    }


    /**
     * 底部按钮
     */

    private void initButtonVisibleOrGone() {
        // Hidden first so that only the PAYED branch below can show the after-sale button. Each
        // branch sets every relevant button because the same views are reused across reloads. The
        // texts set here must stay in step with the status checks in onViewClicked, which decide
        // what btnOrderAction and btnExtraAction actually do.
        btnAfterSale.setVisibility(View.GONE);
        if (orderInfomationEntry.getOrderStatus() == OrderType.NON_PAY.value()) {
            // Unpaid: the main button pays and the extra button cancels.
            llBottomLayout.setVisibility(View.VISIBLE);
            btnOrderAction.setVisibility(View.VISIBLE);
            btnExtraAction.setVisibility(View.VISIBLE);
            btnOrderAction.setText(R.string.to_pay);
            btnExtraAction.setText(R.string.cancel_order);
            btnConfirmReceive.setVisibility(View.GONE);
            btnEntend.setVisibility(View.GONE);
            btnViewLogistic.setVisibility(View.GONE);
            btnOrderRefund.setVisibility(View.GONE);
        } else if (orderInfomationEntry.getOrderStatus() == OrderType.SENDED.value()) {
            // Shipped: dedicated confirm, extend and logistics buttons replace the two generic
            // ones.
            llBottomLayout.setVisibility(View.VISIBLE);
            btnOrderAction.setVisibility(View.GONE);
            btnExtraAction.setVisibility(View.GONE);
            btnConfirmReceive.setVisibility(View.VISIBLE);
            btnEntend.setVisibility(View.VISIBLE);
            btnViewLogistic.setVisibility(View.VISIBLE);
            btnOrderRefund.setVisibility(View.GONE);
        } else if (orderInfomationEntry.getOrderStatus() == OrderType.SYSTEM_CANCEL.value() || orderInfomationEntry.getOrderStatus() == OrderType.USER_CANCEL.value()) {
            // Cancelled by system or user: rebuy and delete.
            llBottomLayout.setVisibility(View.VISIBLE);
            btnOrderAction.setVisibility(View.VISIBLE);
            btnExtraAction.setVisibility(View.VISIBLE);
            btnOrderAction.setText(R.string.rebuy);
            btnExtraAction.setText(R.string.delete_order);
            btnConfirmReceive.setVisibility(View.GONE);
            btnEntend.setVisibility(View.GONE);
            btnViewLogistic.setVisibility(View.GONE);
            btnOrderRefund.setVisibility(View.GONE);
        } else if (orderInfomationEntry.getOrderStatus() == OrderType.RECEIVED.value()) {
            // Received: comment, plus logistics on the extra button.
            llBottomLayout.setVisibility(View.VISIBLE);
            btnOrderAction.setVisibility(View.VISIBLE);
            btnExtraAction.setVisibility(View.VISIBLE);
            btnOrderAction.setText(R.string.comment);
            btnExtraAction.setText(R.string.see_wuliu);
            btnConfirmReceive.setVisibility(View.GONE);
            btnEntend.setVisibility(View.GONE);
            btnViewLogistic.setVisibility(View.GONE);
            btnOrderRefund.setVisibility(View.GONE);
        } else if (orderInfomationEntry.getOrderStatus() == OrderType.EXTEND_RECEIVE.value()) {
            // Extended receipt: the main button confirms receipt, and the extra button shows
            // logistics.
            llBottomLayout.setVisibility(View.VISIBLE);
            btnOrderAction.setVisibility(View.VISIBLE);
            btnExtraAction.setVisibility(View.VISIBLE);
            btnOrderAction.setText(R.string.confirm_receive);
            btnExtraAction.setText(R.string.see_wuliu);
            btnConfirmReceive.setVisibility(View.GONE);
            btnEntend.setVisibility(View.GONE);
            btnViewLogistic.setVisibility(View.GONE);
            btnOrderRefund.setVisibility(View.GONE);
        } else if (orderInfomationEntry.getOrderStatus() == OrderType.EVALUATED.value()) {
            // Evaluated: view the comment, plus logistics.
            llBottomLayout.setVisibility(View.VISIBLE);
            btnOrderAction.setVisibility(View.VISIBLE);
            btnExtraAction.setVisibility(View.VISIBLE);
            btnOrderAction.setText(R.string.see_comment);
            btnExtraAction.setText(R.string.see_wuliu);
            btnConfirmReceive.setVisibility(View.GONE);
            btnEntend.setVisibility(View.GONE);
            btnViewLogistic.setVisibility(View.GONE);
            btnOrderRefund.setVisibility(View.GONE);
        } else if (orderInfomationEntry.getOrderStatus() == OrderType.PAYED.value()) {
            // Paid: a refund can be requested only when the order allows it and its refund status
            // is 0. Otherwise the whole bar is hidden and the after-sale button shows the server's
            // refund status text instead.
            if (orderInfomationEntry.isCanRefund() && orderInfomationEntry.getRefundStatus() == 0) {
                //售后操作
                llBottomLayout.setVisibility(View.VISIBLE);
                btnOrderAction.setVisibility(View.GONE);
                btnExtraAction.setVisibility(View.GONE);
                btnConfirmReceive.setVisibility(View.GONE);
                btnEntend.setVisibility(View.GONE);
                btnViewLogistic.setVisibility(View.GONE);
                btnOrderRefund.setVisibility(View.VISIBLE);
                btnAfterSale.setVisibility(View.GONE);

            } else {
                llBottomLayout.setVisibility(View.GONE);
                btnAfterSale.setVisibility(View.VISIBLE);
                btnAfterSale.setText(orderInfomationEntry.getRefundStatusDesc());//售后状态

            }

        } else {
            // Any other status shows no bottom bar.
            llBottomLayout.setVisibility(View.GONE);
        }
    }

    private void reBuy() {
        loadingLayout.showLoadingView();
        OrderBuyAgainOperator operator = new OrderBuyAgainOperator(this);
        operator.setParams(orderInfomationEntry.getOrderId());
        operator.onReq((isok, obj) -> {
            loadingLayout.showContentView();
            if (isok) {
                // On success the user is sent to the cart; the order screen stays open behind it.
                ActionUtil.go(this, "user-event/list-cart");
            } else {
                CommonUtil.showToast(this, obj.toString());
            }
        });
    }

    /**
     * 延长收货
     */
    private void extendReceive() {
        loadingLayout.showLoadingView();
        OrderExtendsReceiveOpeator opeator = new OrderExtendsReceiveOpeator(this);
        opeator.setParams(orderInfomationEntry.getOrderId());
        opeator.onReq((isok, obj) -> {
            loadingLayout.showContentView();
            if (isok) {
                CommonUtil.showToast(this, R.string.extend_receive_success);
                // The order is reloaded here instead of closing the screen, and the list screen is
                // told which order changed.
                requestOrderDetail(true);

                //发送延长收货事件
                EventBus.getDefault().post(new OrderListRefreshEvent(OrderAction.EXTEND_RECEIVE, orderInfomationEntry.getOrderId()));

            } else {
                CommonUtil.showToast(this, obj.toString());
            }
        });
    }

    /**
     * 取消订单
     */
    final void cancelOrder(int orderId, boolean parentOrder) {
        loadingLayout.showLoadingView();
        OrderCancelOperator operator = new OrderCancelOperator(this);
        operator.setParams(orderId, parentOrder);
        operator.onReq((isok, obj) -> {
            loadingLayout.showContentView();
            if (isok) {
                CommonUtil.showToast(this, R.string.cancel_order_success);
                //取消事件
                EventBus.getDefault().post(new OrderListRefreshEvent(OrderAction.CANCEL, -1));
                // Closes the screen 500 ms later through the superclass's back handling, which
                // skips this class's override and its pay-pop check.
                handler.postDelayed(super::onBackPressed, 500);
            } else {
                CommonUtil.showToast(this, obj.toString());
            }
        });
    }


    /**
     * 确认收货
     */
    private void confirmOrder() {
        loadingLayout.showLoadingView();
        OrderComfirmOperator operator = new OrderComfirmOperator(this);
        operator.setParams(orderInfomationEntry.getOrderId());
        operator.onReq((isok, obj) -> {
            loadingLayout.showContentView();
            if (isok) {
                // Success posts a list event with this order's id and then closes the screen after
                // 500 ms; deleteOrder below follows the same pattern.
                CommonUtil.showToast(this, R.string.confirm_receive_success);
                //关闭页面并发送确认收货事件
                EventBus.getDefault().post(new OrderListRefreshEvent(OrderAction.CONFIRM_ORDER, orderInfomationEntry.getOrderId()));
                handler.postDelayed(super::onBackPressed, 500);
            } else {
                CommonUtil.showToast(this, obj.toString());
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        loadingLayout.showLoadingView();
        OrderDeleteOperator operator = new OrderDeleteOperator(this);
        operator.setParams(orderInfomationEntry.getOrderId());
        operator.onReq((isok, obj) -> {
            loadingLayout.showContentView();
            if (isok) {
                CommonUtil.showToast(this, R.string.delete_receive_success);
                //关闭页面并发送删除事件
                EventBus.getDefault().post(new OrderListRefreshEvent(OrderAction.DELETE, orderInfomationEntry.getOrderId()));
                handler.postDelayed(super::onBackPressed, 500);
            } else {
                CommonUtil.showToast(this, obj.toString());
            }
        });
    }

    /**
     * Starts the Alipay flow with the server-signed order string. Only success continues to
     * paySuccess with the amount and gift value; any other result leaves the user here with a
     * toast.
     */
    final void goAlipay(double totalAmount, int vipGiftValue, String orderInfo) {
        AlipayManager manager = new AlipayManager(this);
        manager.payV2(orderInfo);
        // The listener is attached after payV2 is called, so this relies on the result being
        // delivered later rather than during that call.
        manager.setOnPayResultListener(new AlipayManager.OnPayResultListener() {
            @Override
            public void onSuccess() {
                paySuccess(totalAmount, vipGiftValue);
            }

            @Override
            public void onFailure() {
                CommonUtil.showToast(OrderDetailActivity.this, "支付失败");
            }

            @Override
            public void onWaiting() {
                CommonUtil.showToast(OrderDetailActivity.this, "支付失败");
            }
        });
    }

    /**
     * WeChat pay reports back through a WxPayEvent rather than a listener. The amount and gift
     * value are written to shared preferences under these keys before the payment is launched.
     */
    final void goWechatPay(double totalAmount, int vipGiftValue, OrderPayEntry.WechatBean wechatBean) {
        App.mSharePref.putSharePrefInteger("key_vip_gift_value", vipGiftValue);
        App.mSharePref.putSharePrefString("key_total_amount", String.valueOf(totalAmount));
        WechatPayManager manager = new WechatPayManager(this);
        // All six request fields come straight from the server's pay reply.
        manager.pay(wechatBean.getAppid(), wechatBean.getPartnerid(), wechatBean.getNoncestr(), wechatBean.getPrepayid(), wechatBean.getSign(), wechatBean.getTimestamp());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayEvent(WxPayEvent event) {
        // A pay status of 0 is handled as success and takes the same path as the other payment
        // methods; any other value shows a failure toast.
        if (event.getPayStatus() == 0) {
            paySuccess(event.getTotalAmount(), event.getVipGiftValue());
        } else {
            CommonUtil.showToast(OrderDetailActivity.this, "支付失败");
        }
    }

    /**
     * 支付成功
     */
    final void paySuccess(double money, int status) {
        loadingLayout.showLoadingView();
        //刷新用户信息
        UserInfoOjerator ojerator = new UserInfoOjerator(this);
        ojerator.onReq((isok, obj) -> {
            loadingLayout.showContentView();
            // The stored user is updated only if the user-info request succeeds. The pay-success
            // screen opens and this screen finishes either way, so a failed refresh never blocks
            // the flow.
            if (isok) {
                //刷新用户信息
                Cookie.getInstance().set(ojerator.getUserInfoEntry());
            }
            ARouter.getInstance().build("/bcwmall/paySuccess")
                    .withDouble("money", money)
                    .withInt("status", status)
                    .withBoolean("from", true)
                    .navigation();
            finish();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderDetail(OrderDetailRefreshEvent event) {
        // Raised by other screens, for example after a refund step, so this screen reloads the
        // same order id.
        requestOrderDetail(true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the combined-pay pop is open, back asks for confirmation instead of leaving;
        // choosing leave closes only the pay pop, and a second back then exits.
        if (combinePayPop != null && combinePayPop.isShowing()) {
            ExitPayPop exitPayPop = new ExitPayPop(this);
            exitPayPop.show(getWindow().getDecorView());
            exitPayPop.setOnCallBackListener(new ExitPayPop.OnCallBackListener() {
                @Override
                public void leave() {
                    combinePayPop.dismiss(true);
                }

                @Override
                public void dismiss() {

                }
            });
            return;
        }
        super.onBackPressed();
    }


    @OnClick({R.id.img_left, R.id.ll_merchant_name, R.id.btn_call_service, R.id.btn_after_sale, R.id.btn_view_logistic, R.id.btn_order_refund, R.id.btn_extra_action, R.id.btn_order_action, R.id.btn_extend, R.id.btn_confirm_receive})
    public void onViewClicked(View view) {
        // One handler serves every bottom and header control. Handlers that read
        // orderInfomationEntry assume a load has already succeeded.
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.ll_merchant_name:
                // Tapping the merchant opens a goods search using the merchant name as the search
                // word.
                ARouter.getInstance().build("/bcwmall/data-list/list-goods")
                        .withString("word", orderInfomationEntry.getMerchantName())
                        .navigation();
                break;
            case R.id.btn_call_service:
                CommonUtil.contactService(this);
                break;
            case R.id.btn_after_sale:
                ARouter.getInstance().build("/bcwmall/refundDetail")
                        .withInt("id", orderInfomationEntry.getOrderId())
                        .navigation();
                break;
            case R.id.btn_view_logistic:
                ARouter.getInstance().build("/bcwmall/logistic")
                        .withInt("id", orderInfomationEntry.getOrderId())
                        .withInt("type",0) //0查看物流
                        .navigation();
                break;
            case R.id.btn_order_refund:
                ARouter.getInstance().build("/bcwmall/applyRefund")
                        .withInt("id", orderInfomationEntry.getOrderId())
                        .navigation();
                break;
            case R.id.btn_confirm_receive:
                // Confirm receipt and extend receipt each run only after the user accepts a
                // confirm pop.
                MessagePop messagePop2 = new MessagePop(this);
                messagePop2.setContent("是否确认收货?");
                messagePop2.show(getWindow().getDecorView());
                messagePop2.setBack(new MessagePop.CallBack() {
                    @Override
                    public void ok() {
                        confirmOrder();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.btn_extend:
                MessagePop messagePop = new MessagePop(this);
                messagePop.setContent("确认延长收货时间？\n每笔订单只能延迟一次哦");
                messagePop.show(getWindow().getDecorView());
                messagePop.setBack(new MessagePop.CallBack() {
                    @Override
                    public void ok() {
                        extendReceive();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.btn_extra_action:
                // The extra button's action is decided again from the status, matching the text
                // set in initButtonVisibleOrGone.
                if (orderInfomationEntry.getOrderStatus() == OrderType.NON_PAY.value()) {
                    // When the order needs the platform/merchant pop, cancelling applies to the
                    // parent order id (parentOrder true) and closes that pop first; otherwise only
                    // this order is cancelled.
                    if (orderInfomationEntry.isNeedPopup()) {
                        PlatformMerchantPop platformMerchantPop = new PlatformMerchantPop(this, orderInfomationEntry.getParentOrderId(), false);
                        platformMerchantPop.show(getWindow().getDecorView());
                        platformMerchantPop.setOnCallBack(d -> {
                            MessagePop messagePop1 = new MessagePop(this);
                            messagePop1.setContent("确认取消订单?");
                            messagePop1.show(getWindow().getDecorView());
                            messagePop1.setBack(new MessagePop.CallBack() {
                                @Override
                                public void ok() {
                                    platformMerchantPop.dismiss();
                                    cancelOrder(orderInfomationEntry.getParentOrderId(), true);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        });
                    } else {
                        MessagePop messagePop1 = new MessagePop(this);
                        messagePop1.setContent("确认取消订单?");
                        messagePop1.show(getWindow().getDecorView());
                        messagePop1.setBack(new MessagePop.CallBack() {
                            @Override
                            public void ok() {
                                cancelOrder(orderInfomationEntry.getOrderId(), false);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                } else if (orderInfomationEntry.getOrderStatus() == OrderType.EXTEND_RECEIVE.value() ||
                        orderInfomationEntry.getOrderStatus() == OrderType.RECEIVED.value() ||
                        orderInfomationEntry.getOrderStatus() == OrderType.EVALUATED.value() ||
                        orderInfomationEntry.getOrderStatus() == OrderType.SENDED.value()) {
                    ARouter.getInstance().build("/bcwmall/logistic")
                            .withInt("id", orderInfomationEntry.getOrderId())
                            .withInt("type",0) //0查看物流
                            .navigation();
                } else if (orderInfomationEntry.getOrderStatus() == OrderType.SYSTEM_CANCEL.value() || orderInfomationEntry.getOrderStatus() == OrderType.USER_CANCEL.value()) {
                    // Cancelled orders use the extra button to delete, again behind a confirm pop.
                    MessagePop messagePop1 = new MessagePop(this);
                    messagePop1.setContent("是否删除订单");
                    messagePop1.show(getWindow().getDecorView());
                    messagePop1.setBack(new MessagePop.CallBack() {
                        @Override
                        public void ok() {
                            deleteOrder();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.btn_order_action:
                // Paying goes through the platform/merchant pop when needed, and the amount that
                // pop returns replaces this order's own amount; otherwise the order amount is paid
                // directly.
                if (orderInfomationEntry.getOrderStatus() == OrderType.NON_PAY.value()) {
                    if (orderInfomationEntry.isNeedPopup()) {
                        PlatformMerchantPop pop = new PlatformMerchantPop(this, orderInfomationEntry.getParentOrderId(), true);
                        pop.show(getWindow().getDecorView());
                        pop.setOnCallBack(d -> {
                            pop.dismiss();
                            goPay(d);
                        });
                    } else {
                        goPay(orderInfomationEntry.getOrderAmount());
                    }
                } else if (orderInfomationEntry.getOrderStatus() == OrderType.EXTEND_RECEIVE.value()) {
                    MessagePop messagePop3 = new MessagePop(this);
                    messagePop3.setContent("是否确认收货?");
                    messagePop3.show(getWindow().getDecorView());
                    messagePop3.setBack(new MessagePop.CallBack() {
                        @Override
                        public void ok() {
                            confirmOrder();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else if (orderInfomationEntry.getOrderStatus() == OrderType.RECEIVED.value()) {
                    // Comments screen: type 0 writes a new comment, and type 1 below opens the
                    // existing one for an evaluated order.
                    ARouter.getInstance().build("/bcwmall/orderComments")
                            .withInt("id", orderInfomationEntry.getOrderId())
                            .withInt("type", 0)
                            .navigation();
                } else if (orderInfomationEntry.getOrderStatus() == OrderType.EVALUATED.value()) {
                    ARouter.getInstance().build("/bcwmall/orderComments")
                            .withInt("id", orderInfomationEntry.getOrderId())
                            .withInt("type", 1)
                            .navigation();
                } else if (orderInfomationEntry.getOrderStatus() == OrderType.SYSTEM_CANCEL.value() || orderInfomationEntry.getOrderStatus() == OrderType.USER_CANCEL.value()) {
                    // Cancelled orders use the main button to rebuy.
                    reBuy();
                }
                break;
        }
    }

    private void goPay(double totalAmount) {
        // The pop gets the amount, the balance from the user snapshot and the order's end time,
        // and reports close, dismissal and confirm through the listener below.
        combinePayPop = new CombinePayPop(this, totalAmount, user.getBalance(), orderInfomationEntry.getEndTime());
        combinePayPop.show(getWindow().getDecorView());
        combinePayPop.setOnCallBackListener(new CombinePayPop.OnCallBackListener() {

            @Override
            public void close() {
                ExitPayPop exitPayPop = new ExitPayPop(OrderDetailActivity.this);
                exitPayPop.show(getWindow().getDecorView());
                exitPayPop.setOnCallBackListener(new ExitPayPop.OnCallBackListener() {
                    @Override
                    public void leave() {
                        // Dismissing with true appears to lead to popDismissed and its "pay
                        // cancelled" toast.
                        combinePayPop.dismiss(true);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }

            @Override
            public void popDismissed() {
                CommonUtil.showToast(OrderDetailActivity.this, "支付取消");
            }

            @Override
            public void confirmPay(boolean isBalance, int payType) {
                //前往支付
                loadingLayout.showLoadingView();

                OrderPayOjerator ojerator = new OrderPayOjerator(OrderDetailActivity.this);
                // Orders with a platform coupon are paid as their parent order; all others use the
                // re-pay request on their own order id.
                if (orderInfomationEntry.hasPlatformCoupon()) {
                    ojerator.setPayParams(orderInfomationEntry.getParentOrderId(), isBalance, payType);
                } else {
                    ojerator.setRePayParams(orderInfomationEntry.getOrderId(), isBalance, payType);
                }
                ojerator.onReq((isok, obj) -> {
                    loadingLayout.showContentView();
                    if (isok) {
                        OrderPayEntry orderPayEntry = ojerator.getOrderPayEntry();
                        // The server's pay type picks the route: 1 is already settled (balance),
                        // so it goes straight to paySuccess. 2 needs a non-empty Alipay string,
                        // and 3 needs a WeChat object. A reply that matches none of these only
                        // shows the reply text.
                        if (orderPayEntry.getPayType() == 1) {
                            paySuccess(totalAmount, orderPayEntry.getIsVipGift());
                        } else if (orderPayEntry.getPayType() == 2 && !TextUtils.isEmpty(orderPayEntry.getAliPay())) {
                            goAlipay(totalAmount, orderPayEntry.getIsVipGift(), orderPayEntry.getAliPay());
                        } else if (orderPayEntry.getPayType() == 3 && orderPayEntry.getWechat() != null) {
                            goWechatPay(totalAmount, orderPayEntry.getIsVipGift(), orderPayEntry.getWechat());
                        } else {
                            CommonUtil.showToast(OrderDetailActivity.this, obj.toString());
                        }
                    } else {
                        CommonUtil.showToast(OrderDetailActivity.this, obj.toString());
                    }
                });
            }
        });
    }
}
