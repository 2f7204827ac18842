/*
 * Renders the order list: each OrderListItemEntry becomes one inflated order_item_layout row
 * showing the order number, status text, shipping fee, total, goods count and one
 * GoodsOrderItemView per goods item. The order's filter status, compared against OrderType
 * ordinals, decides whether the action bar is shown and which label and buttons it carries. Row
 * clicks go to the base adapter's mOnItemClickListener. The two buttons report to the
 * OnOrderClickListener set through setOnOrderClickListener, passing the status and a code for
 * which button was pressed.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.GoodsItemEntry;
import com.fenrofen.bcwmall.mode.OrderListItemEntry;
import com.fenrofen.bcwmall.mode.OrderType;
import com.fenrofen.bcwmall.widget.GoodsOrderItemView;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter<OrderListItemEntry> {

    private Context context;

    public OrderListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public OrderListAdapter(Context context, ArrayList<OrderListItemEntry> list) {
        super(context, list);
        this.context = context;
    }

    /**
     * Receives button taps from every row; it stays null until setOnOrderClickListener runs, and
     * taps are ignored while it is null.
     */
    public OnOrderClickListener listener;

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new OrderHolder(getContentView(parent));
    }

    private View getContentView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.order_item_layout, parent, false);
    }

    @Override
    protected void showViewHolder(ViewHolder baseHolder, final int position) {
        final OrderListItemEntry orderItem = getItem(position);
        if (baseHolder instanceof OrderListAdapter.OrderHolder) {
            final OrderHolder orderHolder = (OrderHolder) baseHolder;
            orderHolder.orderNumber.setText(orderItem.order_sn);
            orderHolder.orderState.setText(orderItem.order_fitler_status_desc);
            // The shipping fee is formatted twice: first by price_two_format into a string, then
            // inserted into brackets_transport_amount.
            orderHolder.transportPrice.setText(String.format(context.getString(R.string.brackets_transport_amount), String.format(context.getResources().getString(R.string.price_two_format), orderItem.shipping_fee)));
            orderHolder.totalPrice.setText(String.format(context.getString(R.string.price_2_RMB), orderItem.total_fee));
            // The count shown is the number of entries in order_goods.
            orderHolder.totalCommodityCount.setText(String.format(context.getString(R.string.total_goods), String.valueOf(orderItem.order_goods.size())));
            // Child views from the row's previous order are removed first; without this a reused
            // holder would keep stacking goods from earlier bindings.
            orderHolder.commodityLaout.removeAllViews();
            for (GoodsItemEntry goodsItemEntry : orderItem.order_goods) {
                GoodsOrderItemView goodsOrderItemView = new GoodsOrderItemView(context);
                goodsOrderItemView.setData(goodsItemEntry);
                orderHolder.commodityLaout.addView(goodsOrderItemView);
            }
            // Statuses match by enum position, so reordering OrderType constants changes which
            // branch a status takes. Only UNPAY and UNRECEIVED show the action bar; every other
            // status, including unknown values, hides it.
            if (orderItem.order_fitler_status == OrderType.UNPAY.ordinal()) {
                orderHolder.rlOrderActionLayout.setVisibility(View.VISIBLE);
                orderHolder.btnOrderAction.setText("去付款");
                // The express button is hidden here and shown in the UNRECEIVED branch, so each
                // visible branch sets it explicitly for reused holders.
                orderHolder.btnExpressAction.setVisibility(View.GONE);
            } else if (orderItem.order_fitler_status == OrderType.UNSEND.ordinal()) {
                orderHolder.rlOrderActionLayout.setVisibility(View.GONE);
            } else if (orderItem.order_fitler_status == OrderType.UNRECEIVED.ordinal()) {
                orderHolder.rlOrderActionLayout.setVisibility(View.VISIBLE);
                orderHolder.btnOrderAction.setText("确认收货");
                orderHolder.btnExpressAction.setVisibility(View.VISIBLE);
            } else if (orderItem.order_fitler_status == OrderType.RECEIVED.ordinal()) {
                orderHolder.rlOrderActionLayout.setVisibility(View.GONE);
            } else {
                orderHolder.rlOrderActionLayout.setVisibility(View.GONE);
            }
            // Listeners are reassigned on every bind so a reused holder reports this position's
            // entry, not the one it showed before.
            setOnBtnClickListener(orderHolder, orderItem);
            orderHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(orderHolder.itemView, position, orderItem);
                    }
                }
            });
        }
    }

    private void setOnBtnClickListener(OrderHolder orderHolder, final OrderListItemEntry entry) {
        // The third argument tells the listener which button fired: 1 for the order action button,
        // 2 for the express button, with the entry's current status passed alongside.
        orderHolder.btnOrderAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(entry, entry.order_fitler_status, 1);
                }
            }
        });
        orderHolder.btnExpressAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(entry, entry.order_fitler_status, 2);
                }
            }
        });
    }

    public class OrderHolder extends BaseHolder {
        @BindView(R.id.order_number)
        public TextView orderNumber;
        @BindView(R.id.order_state)
        public TextView orderState;
        @BindView(R.id.transport_price)
        public TextView transportPrice;
        @BindView(R.id.total_price)
        public TextView totalPrice;
        @BindView(R.id.btn_order_action)
        public Button btnOrderAction;
        @BindView(R.id.btn_express_action)
        public Button btnExpressAction;
        @BindView(R.id.commodity_list_add_layout)
        public LinearLayout commodityLaout;
        @BindView(R.id.total_commodity_count)
        public TextView totalCommodityCount;
        @BindView(R.id.rl_orderaction_layout)
        public RelativeLayout rlOrderActionLayout;

        public OrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
