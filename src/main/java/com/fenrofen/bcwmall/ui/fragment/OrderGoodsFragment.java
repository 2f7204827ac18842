/*
 * Shows one order's goods and its cost breakdown in two vertical lists with totals, and lets an
 * unpaid order be paid. onCreateView inflates and binds the views and gives each list a layout
 * manager. The host then calls loadGoodsInfo, which fills both adapters, shows the totals and
 * stores the order id, status and total price; the action bar is shown only for the UNPAY status.
 * The action button opens a payment popup, and every option in it calls rePay with pay type 2.
 * rePay asks the server to repay the order and then opens the success screen when the returned fee
 * is zero, or hands the order fields to AlipayManager.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.AmountItem;
import com.fenrofen.bcwmall.mode.CreateOrderEntry;
import com.fenrofen.bcwmall.mode.GoodsItemEntry;
import com.fenrofen.bcwmall.mode.OrderType;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.RePayOperator;
import com.fenrofen.bcwmall.ui.activity.GoodsDetailsActivity;
import com.fenrofen.bcwmall.ui.activity.PaySuccessActivity;
import com.fenrofen.bcwmall.ui.adapter.AmountListAdapter;
import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.ui.adapter.OrderDetailGoodsAdapter;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.ui.pay.AlipayManager;
import com.fenrofen.bcwmall.util.TextCheckUtils;
import com.fenrofen.bcwmall.widget.PayWayPop;
import com.fenrofen.bcwmall.widget.recyclerview.ScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderGoodsFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    @BindView(R.id.goods_list_listview)
    RecyclerView goodsListView;
    @BindView(R.id.amount_compute_list)
    RecyclerView amountComputeList;
    @BindView(R.id.total_price)
    TextView tvTotalPrice;
    @BindView(R.id.total_commodity_count)
    TextView totalCommodityCount;
    @BindView(R.id.rl_orderaction_layout)
    RelativeLayout rlOrderactionLayout;
    @BindView(R.id.btn_order_action)
    Button btnOrderAction;

    /**
     * Both adapters are created on the first loadGoodsInfo call and reused on later ones.
     */
    private AmountListAdapter amountAdapter = null;
    private OrderDetailGoodsAdapter goodsAdapter = null;
    /**
     * Stays -1 until loadGoodsInfo runs, and is turned into a string for the repay request.
     */
    private long orderId = -1;
    /**
     * Starts at the NULL ordinal. onOrderClick acts only when this equals the UNPAY ordinal, which
     * only loadGoodsInfo can set.
     */
    private int orderStatus = OrderType.NULL.ordinal();
    /**
     * Holds the total price passed to loadGoodsInfo, and is shown as the order amount in the
     * payment popup.
     */
    private double totalFree = 0;
    /**
     * Created on the first click and reused after that; its button listener is replaced on each
     * click.
     */
    private PayWayPop payWayPop;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View convertView = inflater.inflate(R.layout.order_goods_fragment, container, false);
        // Binding must come before initView, because initView calls methods on the bound lists.
        unbinder = ButterKnife.bind(this, convertView);
        initView();
        return convertView;
    }

    private void initView() {

        // Each list needs its own layout manager instance, since a RecyclerView layout manager can
        // be attached to only one RecyclerView.
        ScrollLinearLayoutManager goodsLinearLayoutManager = new ScrollLinearLayoutManager(getActivity());
        goodsLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsListView.setLayoutManager(goodsLinearLayoutManager);

        ScrollLinearLayoutManager amountLinearLayoutManager = new ScrollLinearLayoutManager(getActivity());
        amountLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        amountComputeList.setLayoutManager(amountLinearLayoutManager);
    }

    /**
     * Must be called after onCreateView and before onDestroyView, because it writes to the bound
     * views. goodsList must not be null, since its size is read first.
     */
    public void loadGoodsInfo(long orderId, ArrayList<AmountItem> amountList, ArrayList<GoodsItemEntry> goodsList, double totalPrice, int orderStatus) {

        // The count shown is the number of goods rows; for example, three goods put 3 into the
        // total_goods format string.
        totalCommodityCount.setText(String.format(getResources().getString(R.string.total_goods), goodsList.size()));
        totalFree = totalPrice;
        tvTotalPrice.setText(String.format(getResources().getString(R.string.price_2_RMB), totalPrice));
        initGoodsAdapter(goodsList);
        initAmountAdapater(amountList);
        // Stored for onOrderClick. The action bar appears only for UNPAY and is hidden for every
        // other status.
        this.orderStatus = orderStatus;
        if (orderStatus == OrderType.UNPAY.ordinal()) {
            rlOrderactionLayout.setVisibility(View.VISIBLE);
        } else {
            rlOrderactionLayout.setVisibility(View.GONE);
        }
        this.orderId = orderId;
    }

    private void initGoodsAdapter(ArrayList<GoodsItemEntry> list) {
        // The first call creates the adapter, sets its row click handler and attaches it. Later
        // calls only swap its contents.
        if (goodsAdapter == null) {
            goodsAdapter = new OrderDetailGoodsAdapter(getActivity());
            goodsAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<GoodsItemEntry>() {
                @Override
                public void onItemClick(View view, int position, GoodsItemEntry model) {

                    // Tapping a goods row opens its detail screen, keyed by that row's goods_id.
                    Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                    intent.putExtra(GoodsDetailsActivity.GOODSID, model.goods_id);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClick(View view, int position, GoodsItemEntry model) {

                }
            });
            goodsAdapter.addItemLast(list);
            goodsListView.setAdapter(goodsAdapter);
        } else {

            // Removing all rows before adding the new list replaces the contents instead of
            // appending to them; notifyDataSetChanged then redraws the list.
            goodsAdapter.removeAll();
            goodsAdapter.addItemLast(list);
            goodsAdapter.notifyDataSetChanged();
            // The adapter is attached again only if the list currently holds a different one.
            if (goodsListView.getAdapter() != goodsAdapter) {
                goodsListView.setAdapter(goodsAdapter);
            }
        }
    }

    @OnClick(R.id.btn_order_action)
    void onOrderClick(View view) {
        // Clicks in any status other than UNPAY do nothing.
        if (orderStatus == OrderType.UNPAY.ordinal()) {
            if (payWayPop == null) {
                payWayPop = new PayWayPop(getActivity());
            }

            // The popup is anchored at the bottom of the host activity's lin_base view, so the
            // host must contain that id.
            payWayPop.showAtLocation(getActivity().findViewById(R.id.lin_base), Gravity.BOTTOM, 0, 0);
            payWayPop.setOrderAmount(totalFree);
            payWayPop.setOnBtnClickListener(new PayWayPop.OnBtnClickListener() {
                @Override
                public void onBtnClick(int tag) {
                    // Tags 1, 2 and 3 each request pay type 2, so the Alipay branch of rePay runs
                    // whichever of them is chosen. Any other tag does nothing.
                    switch (tag) {

                        case 1:
                            rePay(String.valueOf(orderId), 2);
                            break;
                        case 2:
                            rePay(String.valueOf(orderId), 2);
                            break;
                        case 3:
                            rePay(String.valueOf(orderId), 2);
                            break;
                    }
                }
            });
        }
    }

    private void rePay(String orderId, final int payType) {
        // The operator carries the request parameters, and after a successful reply it supplies
        // the CreateOrderEntry that the callback reads.
        final RePayOperator operator = new RePayOperator(getActivity());
        operator.setParams(orderId, payType);
        operator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object obj) {
                // When the request fails, this callback leaves the screen as it is.
                if (success) {
                    CreateOrderEntry entry = operator.getCreateOrderEntry();
                    if (payType == 2) {   // 支付宝支付
                        // A fee of zero needs no payment: the user sees a toast, the success
                        // screen opens with the order id parsed from its string form, and the host
                        // activity finishes. A non-numeric order_id makes parseLong throw.
                        if (entry.order.total_fee == 0) {
                            ((BaseActivity) getActivity()).showToast("支付成功");
                            Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                            intent.putExtra("key_order_id", Long.parseLong(entry.order.order_id));
                            startActivity(intent);
                            getActivity().finish();
                        } else if (entry.order.total_fee == 0) {
                            ((BaseActivity) getActivity()).showToast("支付成功");
                            Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                            intent.putExtra("key_order_id", Long.parseLong(entry.order.order_id));
                            startActivity(intent);
                            getActivity().finish();
                        } else {
                            // Alipay is called only when the title, body and serial number are all
                            // non-empty and the fee is above -1. Otherwise nothing happens.
                            AlipayManager payAlipay = new AlipayManager(getActivity());
                            Map<String, String> map = new HashMap<>();
                            if (!TextCheckUtils.isEmpty(entry.order.order_title) && !TextCheckUtils.isEmpty(entry.order.order_body) && entry.order.total_fee > -1 && !TextCheckUtils.isEmpty(entry.order.order_sn)) {
                                map.put("orderName", entry.order.order_title);
                                map.put("orderDesc", entry.order.order_body);
                                map.put("orderAmount", String.valueOf(entry.order.total_fee));
                                map.put("orderSN", entry.order.order_sn);
                                // The map carries the four order fields, and the numeric order id
                                // is passed alongside it.
                                payAlipay.useAlipay(map, Long.parseLong(entry.order.order_id));
                            }
                        }
                    } else if (payType == 1) {   // 余额支付
                        // Balance payment opens the success screen but, unlike the zero-fee path,
                        // leaves the host activity open.
                        Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                        intent.putExtra("key_order_id", Long.parseLong(entry.order.order_id));
                        startActivity(intent);
                    } else if (payType == 3) {   // 微信支付
                        ((BaseActivity) getActivity()).showToast("暂无微信支付");
                    }
                }
            }
        });
    }

    /**
     * Follows the same create-once, then replace-contents pattern as initGoodsAdapter, but without
     * a row click handler.
     */
    private void initAmountAdapater(ArrayList<AmountItem> list) {
        if (amountAdapter == null) {
            amountAdapter = new AmountListAdapter(getActivity());
            amountAdapter.addItemLast(list);
            amountComputeList.setAdapter(amountAdapter);
        } else {
            amountAdapter.removeAll();
            amountAdapter.addItemLast(list);
            amountAdapter.notifyDataSetChanged();
            if (amountComputeList.getAdapter() != amountAdapter) {
                amountComputeList.setAdapter(amountAdapter);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields are null, so loadGoodsInfo must not run again until
        // onCreateView binds a new view. The adapters and popup stay held.
        unbinder.unbind();
    }
}
