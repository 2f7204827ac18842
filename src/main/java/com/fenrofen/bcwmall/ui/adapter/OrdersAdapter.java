/*
 * Binds a list of orders to cards that show the shop name, a status label, a price summary, a
 * nested list of the order's goods and up to three action buttons whose labels and visibility
 * depend on the order status. Each OrderHolder builds its inner list with its own
 * OrderGoodsAdapter once, and showViewHolder refills that adapter and rewires every click listener
 * for the order being bound. Button and shop taps go to the OnOrderClickListener set through
 * setOnOrderClickListener. Taps on the card or on a goods row go to the item click listener
 * inherited from BaseAdapter.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.OrderListEntry;
import com.fenrofen.bcwmall.entity.enums.OrderType;

/**
 * Items are OrderListEntry.DataBean orders, read by position through getItem.
 */
public class OrdersAdapter extends BaseAdapter<OrderListEntry.DataBean> {

    /**
     * Receives shop taps and action button taps; while it is null those taps do nothing.
     */
    public OnOrderClickListener listener;

    public OrdersAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but without attaching gives the card the RecyclerView's layout
        // params and leaves adding it to the RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_order, viewGroup, false);
        return new OrderHolder(itemView);
    }

    /**
     * Non-static so it can use the adapter's mContext while it sets up the inner goods list.
     */
    class OrderHolder extends ViewHolder {

        @BindView(R.id.ll_merchant_name)
        LinearLayout llMerchantName;
        @BindView(R.id.tv_merchant_name)
        TextView tvMerchantName;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.tv_price_desc)
        TextView tvPriceDesc;
        @BindView(R.id.btn_order_action)
        TextView btnOrderAction;
        @BindView(R.id.btn_express_action)
        TextView btnExpressAction;
        @BindView(R.id.btn_extend_action)
        TextView btnExtendAction;
        @BindView(R.id.rc_list)
        RecyclerView rcList;
        @BindView(R.id.rl_order_action_layout)
        RelativeLayout rlOrderActionLayout;

        OrderHolder(View itemView) {
            super(itemView);
            // Binding must come first, since rcList stays null until ButterKnife fills the fields.
            ButterKnife.bind(this, itemView);
            // With nested scrolling off, the goods list does not scroll on its own inside the
            // outer order list.
            rcList.setNestedScrollingEnabled(false);
            rcList.setLayoutManager(new LinearLayoutManager(mContext));
            // Adds one 15dp spacing decoration to a list that has none. If a decoration already
            // sits at index 0, no new one is added, so rerunning this setup does not stack
            // spacing.
            if (rcList.getItemDecorationCount() > 0) {
                if (rcList.getItemDecorationAt(0) == null) {
                    rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 15)));
                }
            } else {
                rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 15)));
            }

            // The adapter set here is the one showViewHolder later casts to OrderGoodsAdapter and
            // refills for each order.
            rcList.setAdapter(new OrderGoodsAdapter(mContext));
        }
    }


    @Override
    protected void showViewHolder(ViewHolder viewHolder, final int position) {

        // The order for this row; all listeners below capture it, with this position, as final
        // values.
        final OrderListEntry.DataBean bean = getItem(position);

        // Holders of any other type are left untouched.
        if (viewHolder instanceof OrderHolder) {
            // Kept in a final local so the goods-row listener can report the card's itemView.
            final OrderHolder holder = (OrderHolder) viewHolder;
            ((OrderHolder) viewHolder).tvMerchantName.setText(bean.getShopName());
            ((OrderHolder) viewHolder).tvMerchantName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        // Only the shop name is passed, not the order or its position.
                        listener.onShopClick(bean.getShopName());
                    }
                }
            });


            ((OrderHolder) viewHolder).tvPriceDesc.setText(Html.fromHtml(getContext().getString(R.string.order_price_desc, bean.getCount(), NumberFormatUtils.formatNumber(bean.getAmount()), NumberFormatUtils.formatNumber(bean.getShippingFee()))));

            ((OrderGoodsAdapter) ((OrderHolder) viewHolder).rcList.getAdapter()).setItem(bean.getOrderGoodsDtoList());
            ((OrderHolder) viewHolder).rcList.getAdapter().notifyDataSetChanged();
            ((OrderGoodsAdapter) ((OrderHolder) viewHolder).rcList.getAdapter()).setOnItemClickListener(new OnItemClickListener<OrderListEntry.DataBean.OrderGoodsDtoListBean>() {
                // A tap on a goods row reports the whole order (bean) against the card's itemView.
                // The index passed is the order position, and the tapped goods item is dropped.
                @Override
                public void onItemClick(View view, int position2, OrderListEntry.DataBean.OrderGoodsDtoListBean orderItem) {
                    // Without an item click listener, taps on goods rows do nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(holder.itemView, position, bean);
                    }
                }

                // Long presses on goods rows are accepted and ignored.
                @Override
                public void onItemLongClick(View view, int position2, OrderListEntry.DataBean.OrderGoodsDtoListBean orderItem) {

                }
            });

            ((OrderHolder) viewHolder).tvOrderState.setText(bean.getOrderStatusDesc());
            //待付款
            if (bean.getOrderStatus() == OrderType.NON_PAY.value()) {
                //显示底部按钮
                ((OrderHolder) viewHolder).rlOrderActionLayout.setVisibility(View.VISIBLE);
                //显示待付款按钮
                ((OrderHolder) viewHolder).btnOrderAction.setVisibility(View.VISIBLE);
                //设置待付款文本
                ((OrderHolder) viewHolder).btnOrderAction.setText(R.string.to_pay);
                //显示取消订单按钮
                ((OrderHolder) viewHolder).btnExpressAction.setVisibility(View.VISIBLE);
                //设置取消订单文本
                ((OrderHolder) viewHolder).btnExpressAction.setText(R.string.cancel_order);
                //隐藏延长收货按钮
                ((OrderHolder) viewHolder).btnExtendAction.setVisibility(View.GONE);
            }
            //已付款
            else if (bean.getOrderStatus() == OrderType.PAYED.value()) {
                //隐藏底部按钮
                ((OrderHolder) viewHolder).rlOrderActionLayout.setVisibility(View.GONE);
            }
            //已发货
            else if (bean.getOrderStatus() == OrderType.SENDED.value()) {
                //显示底部按钮
                ((OrderHolder) viewHolder).rlOrderActionLayout.setVisibility(View.VISIBLE);
                //显示已发货按钮
                ((OrderHolder) viewHolder).btnOrderAction.setVisibility(View.VISIBLE);
                //设置已发货文本(确认收货)
                ((OrderHolder) viewHolder).btnOrderAction.setText(R.string.confirm_receive);
                //显示查看物流按钮
                ((OrderHolder) viewHolder).btnExpressAction.setVisibility(View.VISIBLE);

                //设置查看物流文本
                ((OrderHolder) viewHolder).btnExpressAction.setText(R.string.see_wuliu);
                //显示延长收货按钮
                ((OrderHolder) viewHolder).btnExtendAction.setVisibility(View.VISIBLE);

                //设置延长收货文本
                ((OrderHolder) viewHolder).btnExtendAction.setText(R.string.extend_receive);
            }
            //已收货
            else if (bean.getOrderStatus() == OrderType.RECEIVED.value()) {
                //显示底部按钮
                ((OrderHolder) viewHolder).rlOrderActionLayout.setVisibility(View.VISIBLE);
                //设置评论文本
                ((OrderHolder) viewHolder).btnOrderAction.setText(R.string.comment);
                //显示查看物流按钮
                ((OrderHolder) viewHolder).btnExpressAction.setVisibility(View.VISIBLE);
                //设置查看物流文本
                ((OrderHolder) viewHolder).btnExpressAction.setText(R.string.see_wuliu);
                //隐藏延长收货按钮
                ((OrderHolder) viewHolder).btnExtendAction.setVisibility(View.GONE);
            }
            //已取消(系统取消)  /已取消(用户取消)
            else if (bean.getOrderStatus() == OrderType.SYSTEM_CANCEL.value() || bean.getOrderStatus() == OrderType.USER_CANCEL.value()) {
                //显示底部按钮
                ((OrderHolder) viewHolder).rlOrderActionLayout.setVisibility(View.VISIBLE);
                //显示去购买按钮
                ((OrderHolder) viewHolder).btnOrderAction.setVisibility(View.VISIBLE);
                //设置去购买文本
                ((OrderHolder) viewHolder).btnOrderAction.setText(R.string.rebuy);
                //显示删除按钮
                ((OrderHolder) viewHolder).btnExpressAction.setVisibility(View.VISIBLE);
                //设置删除文本
                ((OrderHolder) viewHolder).btnExpressAction.setText(R.string.delete_order);
                //隐藏延长收货按钮
                ((OrderHolder) viewHolder).btnExtendAction.setVisibility(View.GONE);


            }
            //延长收货
            else if (bean.getOrderStatus() == OrderType.EXTEND_RECEIVE.value()) {
                //显示底部按钮
                ((OrderHolder) viewHolder).rlOrderActionLayout.setVisibility(View.VISIBLE);
                //显示确认收货按钮
                ((OrderHolder) viewHolder).btnOrderAction.setVisibility(View.VISIBLE);
                //设置确认收货文本
                ((OrderHolder) viewHolder).btnOrderAction.setText(R.string.confirm_receive);
                //显示查看物流按钮
                ((OrderHolder) viewHolder).btnExpressAction.setVisibility(View.VISIBLE);
                //设置查看物流文本
                ((OrderHolder) viewHolder).btnExpressAction.setText(R.string.see_wuliu);
                //隐藏延长收货按钮
                ((OrderHolder) viewHolder).btnExtendAction.setVisibility(View.GONE);

            } else {
                //隐藏底部按钮
                ((OrderHolder) viewHolder).rlOrderActionLayout.setVisibility(View.GONE);
            }
            // Runs after every status branch, so buttons get listeners even while the action
            // layout is hidden. Rebinding a reused holder replaces the listeners of the order it
            // showed before.
            setOnBtnClickListener(position, ((OrderHolder) viewHolder), bean);
        }
    }

    /**
     * Each button reports the same order, its position and current status, plus a fixed action
     * code: 1 for the main button, 2 for the express button, 3 for the extend button. The receiver
     * must read the code together with the status. For example, tapping the extend button on a
     * shipped order calls onItemClick(position, order, SENDED value, 3). The position is the one
     * from the last bind.
     */
    private void setOnBtnClickListener(final int position, final OrderHolder holder, final OrderListEntry.DataBean orderInfo){
        holder.btnOrderAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The status is read at tap time from the bound order object.
                    listener.onItemClick(position,orderInfo,orderInfo.getOrderStatus(),1);
                }
            }
        });

        holder.btnExpressAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Code 2 is reported for whichever label the status gave this button, such as
                    // cancel, view logistics or delete.
                    listener.onItemClick(position,orderInfo,orderInfo.getOrderStatus(),2);
                }
            }
        });

        holder.btnExtendAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Code 3 is reported for this button in every status.
                    listener.onItemClick(position,orderInfo,orderInfo.getOrderStatus(),3);
                }
            }
        });

        // A tap on the whole card passes the order position, as a goods-row tap does.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mOnItemClickListener is inherited from BaseAdapter; while it is null, card taps
                // do nothing.
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(holder.itemView,position,orderInfo);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns off shop and button callbacks.
     */
    public void setOnOrderClickListener(OnOrderClickListener listener){
        this.listener = listener;
    }


}
