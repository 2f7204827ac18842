/*
 * Lists the user's orders of one OrderType in a paged list, with an empty view and row actions to
 * pay, confirm receipt or track a shipment. The type arrives through the constructor and its
 * argument bundle, and onCreateView reads it back. onCreateView then finds the views inside a
 * content view it keeps between calls, and runs initView for layout and decoration and
 * initPageAdapter for the adapter, its listeners and a MutilPageManager. The page manager asks for
 * pages through requestOrderList, passing the type's ordinal. Each response either hands its rows
 * to the page manager or shows the empty panel. Row actions lead to rePay, to the confirm dialog
 * and confirmOrder (which reloads the list through refreshData), or to a WebActivity that shows a
 * tracking URL.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.PageSwitchEvent;
import com.fenrofen.bcwmall.mode.CreateOrderEntry;
import com.fenrofen.bcwmall.mode.OrderListItemEntry;
import com.fenrofen.bcwmall.mode.OrderType;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.ComfirmOrderOperator;
import com.fenrofen.bcwmall.operator.OrderListOperator;
import com.fenrofen.bcwmall.operator.RePayOperator;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.ui.activity.MyOrderListActivity;
import com.fenrofen.bcwmall.ui.activity.OrderDetailActivity;
import com.fenrofen.bcwmall.ui.activity.PaySuccessActivity;
import com.fenrofen.bcwmall.ui.activity.WebActivity;
import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.ui.adapter.OnOrderClickListener;
import com.fenrofen.bcwmall.ui.adapter.OrderListAdapter;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.ui.base.BaseFragment;
import com.fenrofen.bcwmall.ui.divider.HorizontalDecoration;
import com.fenrofen.bcwmall.ui.manager.MutilPageManager;
import com.fenrofen.bcwmall.ui.pay.AlipayManager;
import com.fenrofen.bcwmall.util.ExpressUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;
import com.fenrofen.bcwmall.widget.PayWayPop;
import com.fenrofen.bcwmall.widget.recyclerview.LoadingFooter;
import com.fenrofen.bcwmall.widget.recyclerview.PageRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * desc:我的订单（item）
 */

@SuppressLint("ValidFragment")
public class OrderListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Inflated once and reused. The adapter is kept the same way, so existing rows survive a
     * recreated view.
     */
    private View contentView;
    private PageRecyclerView orderListView;
    /**
     * Rebuilt on each initPageAdapter call around the current list and adapter. It is null before
     * the first onCreateView, which refreshData checks for.
     */
    private MutilPageManager<OrderListItemEntry> pageManager;
    private Button btnGoMain;
    private OrderListAdapter adapter;
    /**
     * Replaced by the constructor argument, and again from the arguments in onCreateView. Its
     * ordinal is sent as the status on every page request.
     */
    private OrderType selectType = OrderType.NULL;
    private RelativeLayout rlEmpty;
    private TextView emptyTv;
    /**
     * Created on the first pay tap and reused; each tap sets a new amount and a new button
     * listener.
     */
    private PayWayPop payWayPop;

    /**
     * The system recreates the fragment through this constructor; onCreateView reads the type
     * back from the arguments.
     */
    public OrderListFragment() {
    }

    /**
     * The type arrives through this constructor, which is why the ValidFragment lint check is
     * suppressed on the class.
     */
    public OrderListFragment(OrderType type) {
        // Set directly as well, so the field holds the type even before onCreateView reads the
        // arguments.
        this.selectType = type;
        Bundle args = new Bundle();
        // The enum is stored as a Serializable so it survives the fragment being recreated through
        // the no-argument constructor.
        args.putSerializable(MyOrderListActivity.KEY_ORDER_TYPE, type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The bundle must hold the type under this key. A missing key gives null here, and
            // nextPageRequest reads its ordinal.
            selectType = (OrderType) getArguments().getSerializable(MyOrderListActivity.KEY_ORDER_TYPE);
        }

        if (contentView == null) {
            // With no parent the root's XML layout parameters are ignored. The view is inflated
            // only when none is kept yet.
            contentView = inflater.inflate(R.layout.fragment_order_list, null);
        }
        // The lookups run again on every call, and they return the same view objects whenever
        // contentView was reused.
        orderListView = (PageRecyclerView) contentView.findViewById(R.id.recyclerView);
        btnGoMain = (Button) contentView.findViewById(R.id.btn_goMain);
        rlEmpty = (RelativeLayout) contentView.findViewById(R.id.rlEmpty);
        emptyTv = (TextView) contentView.findViewById(R.id.tv_desc);
        // initView must run before initPageAdapter, which builds the page manager around
        // orderListView.
        initView();
        initPageAdapter();
        return contentView;
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderListView.setLayoutManager(linearLayoutManager);

        // A divider drawable in the white-gray background color.
        Drawable decoration = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.white_gray_background));
        HorizontalDecoration decoration_h = new HorizontalDecoration(40, decoration);
        // The list view is kept across onCreateView calls, so it keeps the decoration added first.
        if (orderListView.getItemDecorationCount() == 0) {
            orderListView.addItemDecoration(decoration_h);
        }

        emptyTv.setText(R.string.empty_order_desc);
        btnGoMain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The switch event is posted before MainActivity starts, so a subscriber can pick
                // the home page before it shows.
                EventBus.getDefault().post(new PageSwitchEvent("home_fragment"));
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });

    }

    private void initPageAdapter() {
        // The adapter survives view recreation, but its listeners are set again below so they
        // refer to this fragment's current state.
        if (adapter == null) {
            adapter = new OrderListAdapter(getActivity());
        }

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<OrderListItemEntry>() {
            @Override
            public void onItemClick(View view, int position, OrderListItemEntry model) {
                // Tapping a row opens the order detail screen, passing the order id under
                // key_order_id.
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("key_order_id", model.order_id);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position, OrderListItemEntry model) {

            }
        });

        adapter.setOnOrderClickListener(new OnOrderClickListener() {
            @Override
            public void onItemClick(final OrderListItemEntry entry, int type, int action) {
                //去付款
                if (type == OrderType.UNPAY.ordinal() && action == 1) {
                    // A pay action applies only to UNPAY rows, and action 1 means pay.
                    if (payWayPop == null) {
                        payWayPop = new PayWayPop(getActivity());
                    }
                    // The amount shown is the tapped row's total_fee, set before the popup is
                    // displayed.
                    payWayPop.setOrderAmount(entry.total_fee);
                    // The host must be a MyOrderListActivity that has a coordinatorLayout view, or
                    // the cast throws.
                    payWayPop.showAtLocation(((MyOrderListActivity) getActivity()).findViewById(R.id.coordinatorLayout), Gravity.BOTTOM, 0, 0);

                    payWayPop.setOnBtnClickListener(new PayWayPop.OnBtnClickListener() {
                        @Override
                        public void onBtnClick(int tag) {
                            // Popup tags map to pay types 1→2 (Alipay), 2→3 (WeChat) and 3→1
                            // (balance), matching the branches in rePay. Any other tag is ignored.
                            switch (tag) {
                                case 1:
                                    rePay(String.valueOf(entry.order_id), 2);
                                    break;
                                case 2:
                                    rePay(String.valueOf(entry.order_id), 3);
                                    break;
                                case 3:
                                    rePay(String.valueOf(entry.order_id), 1);
                                    break;
                            }
                        }
                    });

                } else if (type == OrderType.UNRECEIVED.ordinal() && action == 1) { // 确认收货
                    // Receipt is confirmed only after the user agrees in a dialog.
                    showConfirmReceived(entry.order_id);

                } else if (type == OrderType.UNRECEIVED.ordinal() && action == 2) { // 查看物流
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("web_title", "查询结果");
                    // The tracking URL is built from the row's courier word and invoice number.
                    String url = ExpressUtils.getRequestUrl(entry.company_word, entry.invoice_no);
                    intent.putExtra("web_url", url);
                    intent.putExtra("key_order", true);
                    startActivity(intent);
                }
            }
        });

        // The manager supplies the page number, and each request uses the type held at the time of
        // the call.
        pageManager = new MutilPageManager<>(orderListView, adapter, new MutilPageManager.PageLoadListener() {
            @Override
            public void nextPageRequest(int page) {
                requestOrderList(selectType.ordinal(), page);
            }
        });
    }

    private void showConfirmReceived(final long orderId) {
        // The non-short-circuit & still gives the right result, because instanceof is false for
        // null: with no BaseActivity host, no dialog is shown.
        if (getActivity() != null & getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showTipDialog("确认收货？", new BaseFragmentListener() {
                @Override
                public void onCallBack(Object object) {
                    // Only a Boolean true confirms; null, a non-Boolean value or false does
                    // nothing.
                    if (object != null && object instanceof Boolean && (boolean) object) {
                        confirmOrder(orderId);
                    }
                }

                @Override
                public void onDismiss() {

                }
            });
        }
    }

    private void rePay(String orderId, final int payType) {
        // A new operator per call holds this request's parameters and, once it succeeds, the
        // returned order entry.
        final RePayOperator operator = new RePayOperator(getActivity());
        operator.setParams(orderId, payType);
        operator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object obj) {
                if (success) {
                    CreateOrderEntry entry = operator.getCreateOrderEntry();
                    if (payType == 2) {   // 支付宝支付
                        // A zero fee shows a toast, opens the success screen and finishes the host
                        // activity. A non-numeric order_id makes parseLong throw.
                        if (entry.order.total_fee == 0) {
                            ((BaseActivity) getActivity()).showToast("支付成功");
                            Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                            intent.putExtra("key_order_id", Long.parseLong(entry.order.order_id));
                            startActivity(intent);
                            getActivity().finish();

                        } else {
                            AlipayManager payAlipay = new AlipayManager(getActivity());
                            Map<String, String> map = new HashMap<>();
                            // Alipay runs only when the title, body and serial number are all
                            // non-empty and the fee is above -1. Otherwise nothing happens.
                            if (!TextCheckUtils.isEmpty(entry.order.order_title) && !TextCheckUtils.isEmpty(entry.order.order_body) && entry.order.total_fee > -1 && !TextCheckUtils.isEmpty(entry.order.order_sn)) {
                                map.put("orderName", entry.order.order_title);
                                map.put("orderDesc", entry.order.order_body);
                                map.put("orderAmount", String.valueOf(entry.order.total_fee));
                                map.put("orderSN", entry.order.order_sn);
                                payAlipay.useAlipay(map, Long.parseLong(entry.order.order_id));

                            }
                        }
                    } else if (payType == 1) {   // 余额支付
                        // Balance payment opens the success screen but keeps the host activity
                        // open.
                        Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                        intent.putExtra("key_order_id", Long.parseLong(entry.order.order_id));
                        startActivity(intent);
                    } else if (payType == 3) {   // 微信支付
                        showToast("暂无微信支付");
                    }
                } else {
                    // On failure the operator shows its own result message, unlike the rePay in
                    // OrderGoodsFragment.
                    operator.showResultInfo();
                }
            }
        });
    }

    private void confirmOrder(long orderId) {
        final ComfirmOrderOperator comfirmOrderOperator = new ComfirmOrderOperator(getActivity());
        comfirmOrderOperator.setParams(orderId);
        comfirmOrderOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object obj) {
                if (success) {
                    showToast("确认收货成功!");
                    // After a successful confirmation the list is reloaded from the start, so the
                    // row shows the order's new state.
                    refreshData();
                } else {
                    comfirmOrderOperator.showResultInfo();
                }
            }
        });
    }

    private void refreshData() {
        if (pageManager != null) {
            // Clears the manager's data, then asks it to load the current page again. Nothing
            // happens before initPageAdapter has built the manager.
            pageManager.clearData();
            pageManager.loadCurrentPage();
        }
    }

    /**
     * Pull to refresh reloads the list the same way a confirmed receipt does.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    private void requestOrderList(int status, int page) {
        // Each request gets its own operator, so a late reply reads only its own result.
        final OrderListOperator orderListOp = new OrderListOperator(getActivity());
        orderListOp.setParams(status, page);
        orderListOp.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object object) {
                // The loading footer goes back to Normal on every reply, whether or not it
                // succeeded.
                orderListView.setLoadingFooterState(LoadingFooter.State.Normal);
                // An empty page is handled like a failure. The empty view shows only while no
                // earlier page has loaded rows.
                if (success && pageManager != null && orderListOp.getOrderList().list.size() > 0) {
                    showEmpty(false);
                    // The rows and list_info go to the page manager, which adds them to the
                    // adapter and tracks the paging.
                    pageManager.onNextPageLoad(orderListOp.getOrderList().list, orderListOp.getOrderList().list_info);
                } else if (adapter.isEmpty()) {
                    showEmpty(true);
                }
            }
        });
    }

    /**
     * Shows exactly one of the two at a time: the empty panel or the list.
     */
    private void showEmpty(boolean status) {
        if (status) {
            rlEmpty.setVisibility(View.VISIBLE);
            orderListView.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            orderListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Only calls super. contentView and the adapter stay held and are reused by the next
        // onCreateView.
        super.onDestroyView();
    }
}
