/*
 * Lists the goods of one refund, each row showing image, title, price and quantity. RefundAdapter
 * creates one per row holder, feeds it through setItem and sets its item click listener.
 * showViewHolder forwards a row tap to that listener along with the tapped GoodsItemEntry.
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
import com.fenrofen.bcwmall.entity.GoodsItemEntry;
import com.fenrofen.bcwmall.utils.ImageUtil;

public class RefundGoodsAdapter extends BaseAdapter<GoodsItemEntry> {

    /**
     * Package-private, so only code in this package, such as RefundAdapter's holder, can create
     * it.
     */
    RefundGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, parent, false));
    }

    @Override
    protected void showViewHolder(ViewHolder viewHolder, int position) {
        final GoodsItemEntry goodsEntry = getItem(position);
        if(viewHolder instanceof OrderHolder) {
            OrderHolder holder = (OrderHolder) viewHolder;
            ImageUtil.getInstance().loadNormalImage(mContext, goodsEntry.getGoods_icon(), holder.imgPic);
            holder.tvTitle.setText(goodsEntry.getGoods_title());
            // The shop price is formatted by NumberFormatUtils and inserted into the RMB_yuan
            // string resource as its format argument.
            holder.tvPrice.setText(String.format(mContext.getResources().getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(goodsEntry.getShop_price())));
            // Quantity is shown with an x prefix; for example, a count of 2 reads "x2".
            holder.tvCount.setText("x" + goodsEntry.getGoods_count());
            // A tap reaches the listener that RefundAdapter installs, and position is the index
            // captured at this bind.
            viewHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position, goodsEntry);
                }
            });
        }
    }

    static class OrderHolder extends ViewHolder {

        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;

        OrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
