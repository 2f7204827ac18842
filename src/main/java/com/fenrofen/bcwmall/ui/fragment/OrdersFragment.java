/*
 * Shows one tab of the user's order list, filtered by an OrderType, with pull-to-refresh and
 * paging, and turns each row's buttons into dialogs, server requests or route navigation.
 * initViews reads the filter and builds the adapter, initData wraps it in a PageManager whose
 * loader calls requestOrders, and initListener wires refresh and row clicks, so these must run in
 * that order. Order changes are posted as OrderListRefreshEvent, and every registered instance,
 * this one included, patches, removes or reloads its rows according to its own selectType. Payment
 * runs from goPay through a server request to balance, Alipay or WeChat, and each successful route
 * ends in paySuccess.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.adapter.BaseAdapter.OnItemClickListener;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageManager;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.OrderPayOjerator;
import com.fenrofen.bcwmall.api.java.OrdersOjerator;
import com.fenrofen.bcwmall.api.java.UserInfoOjerator;
import com.fenrofen.bcwmall.api.php.OrderBuyAgainOperator;
import com.fenrofen.bcwmall.api.php.OrderCancelOperator;
import com.fenrofen.bcwmall.api.php.OrderComfirmOperator;
import com.fenrofen.bcwmall.api.php.OrderDeleteOperator;
import com.fenrofen.bcwmall.api.php.OrderExtendsReceiveOpeator;
import com.fenrofen.bcwmall.entity.OrderListEntry;
import com.fenrofen.bcwmall.entity.OrderPayEntry;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.entity.enums.OrderAction;
import com.fenrofen.bcwmall.entity.enums.OrderType;
import com.fenrofen.bcwmall.event.OrderListRefreshEvent;
import com.fenrofen.bcwmall.event.WxPayEvent;
import com.fenrofen.bcwmall.pay.alipay.AlipayManager;
import com.fenrofen.bcwmall.pay.wechat.WechatPayManager;
import com.fenrofen.bcwmall.ui.adapter.OnOrderClickListener;
import com.fenrofen.bcwmall.ui.adapter.OrdersAdapter;
import com.fenrofen.bcwmall.ui.base.BaseAdapterFragment;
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

public class OrdersFragment extends BaseAdapterFragment {
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.prc_list)
    PageRecyclerView prcList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initData, so it is null until then; the event handler checks for null before
     * using it.
     */
    private PageManager<OrderListEntry.DataBean> pageManager;
    /**
     * Bundle key shared by newInstance (writer) and initViews (reader) for the list filter.
     */
    private static String KEY_ORDER_SELETETYPE = "key_select_type";
    /**
     * Stays ALL when the fragment is created without arguments or without this key.
     */
    private OrderType selectType = OrderType.ALL;
    OrdersAdapter adapter;
    /**
     * Holds the payment pop most recently opened by goPay; the back-key handler in onResume checks
     * it to ask before leaving an open payment.
     */
    CombinePayPop combinePayPop;

    /**
     * Puts the filter in the arguments Bundle, which initViews reads back.
     */
    public static OrdersFragment newInstance(OrderType selectType) {
        OrdersFragment fragment = new OrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ORDER_SELETETYPE, selectType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onCreateFragmentView() {
        return R.layout.fragment_order;
    }

    @Override
    public void initViews() {
        // Both checks are needed: getArguments() may be null, and a Bundle without the key would
        // otherwise overwrite the ALL default with null.
        if (getArguments() != null && getArguments().getSerializable(KEY_ORDER_SELETETYPE) != null) {
            this.selectType = (OrderType) getArguments().getSerializable(KEY_ORDER_SELETETYPE);
        }
        // Subscriptions last from here until onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        prcList.setLayoutManager(llm);
        prcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(getContext(), 12.0F)));
        // The adapter must exist before initData and initListener run, since both use it.
        adapter = new OrdersAdapter(getContext());
    }

    @Override
    public void initData() {
        // The loader receives the page number and reads selectType on each call, so every page
        // request uses the current filter.
        pageManager = new PageManager<>(prcList, adapter, page -> requestOrders(selectType.value(), page));
    }

    @Override
    public void initListener() {
        // Reset and then refresh, so a pull-down reloads from the first page instead of appending
        // a page.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            pageManager.reset();
            pageManager.refresh();
        });
        loadingLayout.setOnClickListenerById(R.id.btn_go_home_page, view -> {
            ActionUtil.go(getContext(), "home/index");
        });
        adapter.setOnItemClickListener(new OnItemClickListener<OrderListEntry.DataBean>() {
            @Override
            public void onItemClick(View view, int position, OrderListEntry.DataBean data) {
                // Opens the detail screen keyed by this row's own orderId, not the parent order
                // id.
                ARouter.getInstance().build("/bcwmall/user-event/order-detail").withInt("id", data.getOrderId()).navigation();
            }

            @Override
            public void onItemLongClick(View view, int position, OrderListEntry.DataBean data) {

            }
        });
        adapter.setOnOrderClickListener(new OnOrderClickListener() {
            @Override
            public void onShopClick(String shopName) {
                ARouter.getInstance().build("/bcwmall/data-list/list-goods")
                        .withString("word", shopName).navigation();
            }

            @Override
            public void onItemClick(int position, OrderListEntry.DataBean data, int orderStatus, int clickPosition) {
                if (orderStatus == OrderType.NON_PAY.value()) {
                    if (clickPosition == 1) {
                        //立即支付
                        if (data.isNeedPopup()) {
                            PlatformMerchantPop platformMerchantPop = new PlatformMerchantPop(getActivity(), data.getParentOrderId(), true);
                            platformMerchantPop.show(getActivity().getWindow().getDecorView());
                            platformMerchantPop.setOnCallBack(amount -> {
                                platformMerchantPop.dismiss();
                                goPay(data, amount);
                            });
                        } else {
                            goPay(data, data.getAmount());
                        }
                    } else if (clickPosition == 2) {
                        //取消订单
                        if (data.isNeedPopup()) {
                            // Merged-order cancel: the platform pop is dismissed only when the
                            // user confirms, and the cancel request then targets the parent id
                            // with isMerge set to true.
                            PlatformMerchantPop platformMerchantPop = new PlatformMerchantPop(getActivity(), data.getParentOrderId(), false);
                            platformMerchantPop.show(getActivity().getWindow().getDecorView());
                            platformMerchantPop.setOnCallBack(amount -> {
                                MessagePop messagePop = new MessagePop(getActivity());
                                messagePop.setContent(R.string.message_confirm_delete_cancel_tip);
                                messagePop.show(getActivity().getWindow().getDecorView());
                                messagePop.setBack(new MessagePop.CallBack() {
                                    @Override
                                    public void ok() {
                                        platformMerchantPop.dismiss();
                                        cancelOrder(data.getParentOrderId(), true);
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                            });
                        } else {
                            // Single-order cancel uses the row's own orderId with isMerge false.
                            MessagePop messagePop = new MessagePop(getActivity());
                            messagePop.setContent(R.string.message_confirm_delete_cancel_tip);
                            messagePop.show(getActivity().getWindow().getDecorView());
                            messagePop.setBack(new MessagePop.CallBack() {
                                @Override
                                public void ok() {
                                    cancelOrder(data.getOrderId(), false);
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                        }
                    }
                } else if (orderStatus == OrderType.SENDED.value()) {
                    //确认收货、查看物流、延长收货
                    if (clickPosition == 1) {
                        showConfirmReceived(data.getOrderId());
                    } else if (clickPosition == 2) {
                        viewLogistic(data);
                    } else if (clickPosition == 3) {
                        // The row position is passed on so that a successful extension can update
                        // this row in place.
                        extendReceive(position, data.getOrderId());
                    }
                } else if (orderStatus == OrderType.EXTEND_RECEIVE.value()) {
                    //延长收货后点击确认收货、查看物流
                    if (clickPosition == 1) {
                        showConfirmReceived(data.getOrderId());
                    } else if (clickPosition == 2) {
                        viewLogistic(data);
                    }

                } else if (orderStatus == OrderType.SYSTEM_CANCEL.value() || orderStatus == OrderType.USER_CANCEL.value()) {
                    //再次购买
                    if (clickPosition == 1) {
                        reBuy(data.getOrderId());
                    } else if (clickPosition == 2) {//删除
                        MessagePop messagePop = new MessagePop(getActivity());
                        messagePop.setContent(R.string.message_confirm_delete_order_tip);
                        messagePop.show(getActivity().getWindow().getDecorView());
                        messagePop.setBack(new MessagePop.CallBack() {
                            @Override
                            public void ok() {
                                deleteOrder(data.getOrderId(), position);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                    }
                } else if (orderStatus == OrderType.RECEIVED.value()) {
                    //去评价、查看物流
                    if (clickPosition == 1) {
                        goToComment(data.getOrderId());
                    } else if (clickPosition == 2) {
                        viewLogistic(data);
                    }
                } else if (orderStatus == OrderType.EVALUATED.value()) {
                    //交易成功
                    if (clickPosition == 1) {
                        seeComment(data.getOrderId());
                    } else if (clickPosition == 2) {//查看物流
                        viewLogistic(data);
                    }
                }
            }
        });
    }

    private void requestOrders(int orderType, int page) {
        // Shows the full-screen loading view only for the first page and only when the load did
        // not start from the pull-down header, which has its own indicator. Example: the first
        // open loads page 1 with the header idle, so the view shows; a pull-down also loads page 1
        // with the header active, so it does not; page 2 never shows it.
        if (!refreshLayout.getState().isHeader && page == 1) {
            loadingLayout.showLoadingView();
        }
        OrdersOjerator operator = new OrdersOjerator(getContext());
        operator.setParams(orderType, page);
        operator.onReq((success, error) -> {
            // Called for both outcomes, so the header spinner always stops.
            refreshLayout.finishRefresh();
            if (success) {
                // The page count lets the PageManager tell whether more pages exist after this
                // one.
                pageManager.setData(operator.getOrderList().getData(), page, operator.getOrderList().getPageCount());
                // Tests all rows held by the adapter, not just this page, to choose between the
                // empty and content views.
                if (pageManager.getAdapter().getDatas().isEmpty()) {
                    loadingLayout.showEmptyView();
                } else {
                    loadingLayout.showContentView();
                }
            } else {
                loadingLayout.showStateView(error.toString());
            }
        });
    }

    /**
     * Opens the payment pop with the amount to pay, the balance taken from the cached user info in
     * Cookie, and the order's end time. val is also the amount later shown by paySuccess.
     */
    final void goPay(OrderListEntry.DataBean data, double val) {
        UserInfoEntry entry = Cookie.getInstance().get();
        combinePayPop = new CombinePayPop(getActivity(), val, entry.getBalance(), data.getEndTime());
        combinePayPop.show(getActivity().getWindow().getDecorView());
        combinePayPop.setOnCallBackListener(new CombinePayPop.OnCallBackListener() {
            @Override
            public void close() {
                ExitPayPop pop = new ExitPayPop(getActivity());
                pop.show(getActivity().getWindow().getDecorView());
                pop.setOnCallBackListener(new ExitPayPop.OnCallBackListener() {
                    @Override
                    public void leave() {
                        combinePayPop.dismiss(true);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }

            @Override
            public void popDismissed() {
                CommonUtil.showToast(getContext(), "支付取消");
            }

            @Override
            public void confirmPay(boolean isBalance, int mode) {
                loadingLayout.showLoadingView();
                OrderPayOjerator operator = new OrderPayOjerator(getContext());
                if (data.hasPlatformCoupon()) {
                    operator.setPayParams(data.getParentOrderId(), isBalance, mode);
                } else {
                    operator.setRePayParams(data.getOrderId(), isBalance, mode);
                }
                operator.onReq((success, error) -> {
                    loadingLayout.showContentView();
                    if (success) {
                        OrderPayEntry entry = operator.getOrderPayEntry();
                        // The server picks the channel. Alipay needs a non-empty order string and
                        // WeChat a non-null payload; any other type, or a missing payload, ends in
                        // a toast.
                        if (entry.getPayType() == 1) {// 1: 余额支付; 2: 支付宝; 3: 微信
                            paySuccess(val, entry.getIsVipGift());
                        } else if (entry.getPayType() == 2 && !TextUtils.isEmpty(entry.getAliPay())) {// 支付宝
                            goAlipay(entry.getAliPay(), val, entry.getIsVipGift());
                        } else if (entry.getPayType() == 3 && entry.getWechat() != null) {// 微信
                            goWechatPay(entry.getWechat(), val, entry.getIsVipGift());
                        } else {
                            CommonUtil.showToast(getContext(), error.toString());
                        }
                    } else {
                        CommonUtil.showToast(getContext(), error.toString());
                    }

                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the superclass tears down the view, matching the register call in
        // initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    final void goToComment(final int id) {
        // Same route as seeComment; type 0 opens it for writing a review.
        ARouter.getInstance().build("/bcwmall/orderComments").
                withInt("id", id).withInt("type", 0).navigation();
    }

    final void seeComment(int orderId) {
        // type 1 opens the same route for viewing an existing review.
        ARouter.getInstance().build("/bcwmall/orderComments").
                withInt("id", orderId).withInt("type", 1).navigation();
    }

    /**
     * Asks for confirmation first. On success it marks the clicked row as EXTEND_RECEIVE, so that
     * row then offers only confirm-receipt and view-logistics, and it posts an event so the other
     * tabs update too.
     */
    final void extendReceive(final int position, final int orderId) {
        MessagePop messagePop = new MessagePop(getActivity());
        messagePop.setContent("确认延长收货时间？\n每笔订单只能延迟一次哦");
        messagePop.show(getActivity().getWindow().getDecorView());
        messagePop.setBack(new MessagePop.CallBack() {
            @Override
            public void ok() {
                loadingLayout.showLoadingView();
                OrderExtendsReceiveOpeator opeator = new OrderExtendsReceiveOpeator(getContext());
                opeator.setParams(orderId);
                opeator.onReq(((success, error) -> {
                    loadingLayout.showContentView();
                    if (success) {
                        CommonUtil.showToast(getContext(), R.string.extend_receive_success);
                        adapter.getItem(position).setOrderStatus(OrderType.EXTEND_RECEIVE.value());
                        adapter.getItem(position).setOrderStatusDesc("待收货");
                        adapter.notifyDataSetChanged();
                        // This instance receives the event as well; in the ALL or SENDED tab it
                        // writes the same status again, which leaves the row unchanged.
                        EventBus.getDefault().post(new OrderListRefreshEvent(OrderAction.EXTEND_RECEIVE, orderId));
                    } else {
                        CommonUtil.showToast(getContext(), error.toString());
                    }
                }));
            }

            @Override
            public void cancel() {

            }
        });
    }

    final void viewLogistic(OrderListEntry.DataBean data) {
        // 物流详情界面
        ARouter.getInstance().build("/bcwmall/logistic").
                withInt("id", data.getOrderId()).withInt("type", 0).navigation();
    }

    /**
     * Sends nothing until the user confirms; confirmOrder then makes the request.
     */
    final void showConfirmReceived(int id) {
        MessagePop messagePop = new MessagePop(getActivity());
        messagePop.setContent(R.string.message_confirm_receive_tip);
        messagePop.show(getActivity().getWindow().getDecorView());
        messagePop.setBack(new MessagePop.CallBack() {
            @Override
            public void ok() {
                confirmOrder(id);
            }

            @Override
            public void cancel() {

            }
        });
    }

    final void goAlipay(String aliPay, double totalAmount, int vipGift) {
        // Starts the Alipay payment with the server-signed order string. A waiting result gets the
        // same failure toast as a real failure, and only onSuccess reaches paySuccess.
        AlipayManager manager = new AlipayManager(getActivity());
        manager.payV2(aliPay);
        manager.setOnPayResultListener(new AlipayManager.OnPayResultListener() {
            @Override
            public void onSuccess() {
                paySuccess(totalAmount, vipGift);
            }

            @Override
            public void onFailure() {
                CommonUtil.showToast(getContext(), "支付失败");
            }

            @Override
            public void onWaiting() {
                CommonUtil.showToast(getContext(), "支付失败");
            }
        });

    }

    final void goWechatPay(OrderPayEntry.WechatBean wechat, double totalAmount, int vipGift) {
        // Writes the amount and gift value to shared preferences before starting WeChat. This
        // method returns nothing; the result comes back later through onWxPayEvent.
        App.mSharePref.putSharePrefString("key_total_amount", String.valueOf(totalAmount));
        App.mSharePref.putSharePrefInteger("key_vip_gift_value", vipGift);
        WechatPayManager manager = new WechatPayManager(getActivity());
        manager.pay(wechat.getAppid(), wechat.getPartnerid(), wechat.getNoncestr(), wechat.getPrepayid(), wechat.getSign(), wechat.getTimestamp());
    }

    /**
     * Runs on the main thread. Status 0 means success and is passed to paySuccess with the amount
     * and gift value carried by the event; any other status shows a failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayEvent(WxPayEvent event) {
        if (event.getPayStatus() == 0) {
            paySuccess(event.getTotalAmount(), event.getVipGiftValue());
        } else {
            CommonUtil.showToast(getContext(), "支付失败");
        }
    }

    final void paySuccess(double money, int giftValue) {
        // Reloads the user info into Cookie, since the balance may have changed, then opens the
        // pay-success screen whether or not that reload worked, with from=true and the gift value
        // as status.
        loadingLayout.showLoadingView();
        UserInfoOjerator ojerator = new UserInfoOjerator(getContext());
        ojerator.onReq((success, error) -> {
            loadingLayout.showContentView();
            if (success) {
                UserInfoEntry entry = ojerator.getUserInfoEntry();
                Cookie.getInstance().set(entry);
            }
            ARouter.getInstance().build("/bcwmall/paySuccess").
                    withDouble("money", money).withBoolean("from", true).
                    withInt("status", giftValue).navigation();
        });
    }

    /**
     * 确认收货
     */
    private void confirmOrder(final int orderId) {
        // Confirms receipt of the order. It changes no row itself; the posted CONFIRM_ORDER event
        // makes each tab patch, remove or reload its rows.
        loadingLayout.showLoadingView();

        OrderComfirmOperator operator = new OrderComfirmOperator(getContext());
        operator.setParams(orderId);
        operator.onReq((success, error) -> {
            loadingLayout.showContentView();
            if (success) {
                CommonUtil.showToast(getContext(), R.string.confirm_receive_success);
                EventBus.getDefault().post(new OrderListRefreshEvent(OrderAction.CONFIRM_ORDER, orderId));
            } else {
                CommonUtil.showToast(getContext(), error.toString());
            }
        });
    }

    /**
     * 取消订单
     */
    final void cancelOrder(final int orderId, boolean isMerge) {
        // Cancels the order given by orderId, and isMerge marks a merged parent order. The event
        // carries -1 because the CANCEL handler clears and reloads the whole list instead of
        // looking up one id.
        loadingLayout.showLoadingView();

        OrderCancelOperator operator = new OrderCancelOperator(getContext());
        operator.setParams(orderId, isMerge);
        operator.onReq((success, error) -> {
            loadingLayout.showContentView();
            if (success) {
                CommonUtil.showToast(getContext(), R.string.cancel_order_success);
                EventBus.getDefault().post(new OrderListRefreshEvent(OrderAction.CANCEL, -1));
            } else {
                CommonUtil.showToast(getContext(), error.toString());
            }
        });
    }


    /**
     * 再次购买
     */
    final void reBuy(int orderId) {
        // Asks the server to buy the order again and opens the cart on success; the list itself is
        // unchanged.
        loadingLayout.showLoadingView();
        OrderBuyAgainOperator operator = new OrderBuyAgainOperator(getContext());
        operator.setParams(orderId);
        operator.onReq((success, error) -> {
            loadingLayout.showContentView();
            if (success) {
                //跳转购物车
                ActionUtil.go(getContext(), "user-event/list-cart");
            } else {
                CommonUtil.showToast(getContext(), error.toString());
            }
        });
    }


    /**
     * 删除订单
     */
    final void deleteOrder(int orderId, int position) {
        // Removes the row by its position locally, then posts DELETE. The ALL tab's handler then
        // searches for this id, which this instance has already removed, so nothing is removed
        // twice.
        loadingLayout.showLoadingView();
        OrderDeleteOperator operator = new OrderDeleteOperator(getContext());
        operator.setParams(orderId);
        operator.onReq((success, error) -> {
            loadingLayout.showContentView();
            if (success) {
                CommonUtil.showToast(getContext(), R.string.delete_receive_success);
                adapter.remove(position);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new OrderListRefreshEvent(OrderAction.DELETE, orderId));
                // Switches to the empty view when this removal left no rows.
                if (adapter.getItemCount() == 0) {
                    loadingLayout.showEmptyView();
                }
            } else {
                CommonUtil.showToast(getContext(), error.toString());
            }
        });
    }

    /**
     * 监听事件  刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefreshEvent(OrderListRefreshEvent event) {
        // Reacts to order changes according to this tab's filter: DELETE removes in ALL;
        // CONFIRM_ORDER patches ALL to RECEIVED, removes from SENDED and reloads RECEIVED;
        // EXTEND_RECEIVE patches ALL and SENDED; COMMENT removes from RECEIVED and patches ALL to
        // EVALUATED; GOPAY and CANCEL reload any tab. Tabs not named ignore the event.
        if (event.orderAction == OrderAction.DELETE) {
            if (selectType == OrderType.ALL) removeOrder(event.orderId);
        } else if (event.orderAction == OrderAction.CONFIRM_ORDER) {
            if (selectType == OrderType.ALL) {
                // Every row whose orderId matches is patched, not just the first.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (event.orderId == adapter.getItem(i).getOrderId()) {
                        adapter.getItem(i).setOrderStatus(OrderType.RECEIVED.value());
                        adapter.getItem(i).setOrderStatusDesc("待评价");
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            if (selectType == OrderType.SENDED) removeOrder(event.orderId);
            // The RECEIVED tab refetches here, because the newly received order is not in its rows
            // yet.
            if (selectType == OrderType.RECEIVED && pageManager != null) pageManager.refresh();
        } else if (event.orderAction == OrderAction.EXTEND_RECEIVE) {
            if (selectType == OrderType.ALL) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (event.orderId == adapter.getItem(i).getOrderId()) {
                        adapter.getItem(i).setOrderStatus(OrderType.EXTEND_RECEIVE.value());
                        adapter.getItem(i).setOrderStatusDesc("待收货");
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            if (selectType == OrderType.SENDED) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (event.orderId == adapter.getItem(i).getOrderId()) {
                        adapter.getItem(i).setOrderStatus(OrderType.EXTEND_RECEIVE.value());
                        adapter.getItem(i).setOrderStatusDesc("待收货");
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (event.orderAction == OrderAction.COMMENT) {
            if (selectType == OrderType.RECEIVED) removeOrder(event.orderId);
            if (selectType == OrderType.ALL) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (event.orderId == adapter.getItem(i).getOrderId()) {
                        adapter.getItem(i).setOrderStatus(OrderType.EVALUATED.value());
                        adapter.getItem(i).setOrderStatusDesc("交易成功");
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (event.orderAction == OrderAction.GOPAY || event.orderAction == OrderAction.CANCEL) {
            if (pageManager != null) {
                // Clears the rows before refreshing, while a pull-down calls reset instead.
                pageManager.clear();
                pageManager.refresh();
            }
        }
    }

    private void removeOrder(int orderId) {
        // Removes every row with this orderId. Stepping i back after a removal re-checks the row
        // that slid into slot i. Example: ids [5,7,7] with orderId 7 remove index 1, giving [5,7]
        // with i back to 0; the loop moves to i=1 and removes the second 7.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (orderId == adapter.getItem(i).getOrderId()) {
                adapter.remove(i);
                i--;
                adapter.notifyDataSetChanged();
                if (adapter.getItemCount() == 0) {
                    loadingLayout.showEmptyView();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused, or its key listener receives no key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only key release is handled; the back key's press falls through to return false.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (getActivity() != null) {
                        // Ask before leaving while the payment pop is open
                        if (combinePayPop != null && combinePayPop.isShowing()) {
                            // The payment pop is dismissed only through leave(); the back key is
                            // consumed either way, so the activity stays open while the pop is
                            // showing.
                            ExitPayPop pop = new ExitPayPop(getActivity());
                            pop.show(getActivity().getWindow().getDecorView());
                            pop.setOnCallBackListener(new ExitPayPop.OnCallBackListener() {
                                @Override
                                public void leave() {
                                    combinePayPop.dismiss(true);
                                }

                                @Override
                                public void dismiss() {

                                }
                            });
                            return true;
                        }
                        // With no open payment pop, the key goes to the activity's own back
                        // handling and is marked consumed.
                        getActivity().onBackPressed();
                        return true;
                    }
                }
            }
            return false;
        });
    }
}
