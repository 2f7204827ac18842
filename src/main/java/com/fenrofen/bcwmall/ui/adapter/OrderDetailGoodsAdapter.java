/*
 * Lists the goods of one order with their image, name, price and quantity, and offers an
 * after-sales action per item. setData supplies the order-wide status, id and refunded flag.
 * showViewHolder combines these with each item's refund fields to decide whether the apply-status
 * label shows and what tapping it does. Label taps go to OnRefundListener, and row taps go to the
 * base adapter's item listener.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.OrderInfomationEntry;
import com.fenrofen.bcwmall.entity.enums.OrderType;
import com.fenrofen.bcwmall.utils.ImageUtil;

public class OrderDetailGoodsAdapter extends BaseAdapter<OrderInfomationEntry.OrdergoodsListBean> {

    /**
     * Order-wide values read on every bind. Until setData is called they are 0 and false.
     */
    private int orderId;
    private int orderStatus;
    private boolean isAllRefunded = false;
    private OnRefundListener onRefundListener;

    public void setData(int orderStatus, int orderId, boolean isAllRefunded) {
        this.orderStatus = orderStatus;
        this.orderId = orderId;
        this.isAllRefunded = isAllRefunded;
        // Rebinding all rows makes every label reflect the new status, since showViewHolder reads
        // these fields on each bind.
        notifyDataSetChanged();
    }

    public OrderDetailGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(ViewHolder holder, final int position) {
        final OrderInfomationEntry.OrdergoodsListBean item = getItem(position);
        if (holder instanceof OrderDetailGoodsHolder) {
            final OrderDetailGoodsHolder goodsHolder = (OrderDetailGoodsHolder) holder;
            ImageUtil.getInstance().loadNormalImage(mContext, item.getGoodsImg(), goodsHolder.imgPic);
            goodsHolder.tvTitle.setText(item.getGoodsName());
            goodsHolder.tvPrice.setText(String.format(mContext.getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(item.getShopPrice())));
            goodsHolder.tvCount.setText(String.format(mContext.getResources().getString(R.string.goods_count_x), String.valueOf(item.getNumber())));

            goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // position is the one captured at bind time.
                        mOnItemClickListener.onItemClick(goodsHolder.itemView, position, item);
                    }
                }
            });
            // The label shows only if the order is not fully refunded and its status is none of
            // the four excluded values. For example, isAllRefunded true hides it whatever the
            // status is.
            if (!isAllRefunded && orderStatus != OrderType.NON_PAY.value() && orderStatus != OrderType.PAYED.value()
                    && orderStatus != OrderType.SYSTEM_CANCEL.value() && orderStatus != OrderType.USER_CANCEL.value()) {
                goodsHolder.tvApplyStatus.setVisibility(View.VISIBLE);
                goodsHolder.tvApplyStatus.setText(
                        item.isCanRefund() ? mContext.getString(R.string.apply_after_sales) : item.getRefundStatusDesc()
                );
            } else {
                // INVISIBLE keeps the label's space, so rows keep the same layout whether or not
                // it shows.
                goodsHolder.tvApplyStatus.setVisibility(View.INVISIBLE);
            }
            // This listener is set on every bind whatever the visibility. isCanRefund is checked
            // at click time to pick the callback.
            goodsHolder.tvApplyStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isCanRefund()) {
                        if (onRefundListener != null) {
                            // A new refund request always passes 0 as the refund type.
                            onRefundListener.refundApply(orderId, item.getGoodsId(), 0);
                        }
                    } else {
                        if (onRefundListener != null) {
                            // An item that cannot be refunded opens its existing refund,
                            // identified by the item's refund id.
                            onRefundListener.refundDetail(orderId, item.getGoodsId(), item.getRefundId());
                        }
                    }

                }
            });
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new OrderDetailGoodsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_goods_layout, parent, false));
    }

    /**
     * Static holder. Its views come only from ButterKnife.bind, so every field is set once
     * construction finishes.
     */
    static class OrderDetailGoodsHolder extends ViewHolder {

        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_apply_status)
        TextView tvApplyStatus;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;

        OrderDetailGoodsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Refund actions raised from the apply-status label: refundApply starts a request, and
     * refundDetail shows one that already exists.
     */
    public interface OnRefundListener {
        void refundApply(int orderId, int goodId, int refundType);

        void refundDetail(int orderId, int goodId, int refundId);
    }

    public void setOnRefundListener(OnRefundListener onRefundListener) {
        this.onRefundListener = onRefundListener;
    }

}
