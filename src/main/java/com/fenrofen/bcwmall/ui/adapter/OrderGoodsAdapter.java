/*
 * Shows the goods lines of an order in a list. createViewHolder2 inflates one item_order_goods row
 * per item, and showViewHolder fills it with the image, name, price and quantity from the matching
 * OrderGoodsDtoListBean. A tap on a row is passed to the base adapter's mOnItemClickListener when
 * one is set, together with the row view, position and item.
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
import com.fenrofen.bcwmall.entity.OrderListEntry;
import com.fenrofen.bcwmall.utils.ImageUtil;

public class OrderGoodsAdapter extends BaseAdapter<OrderListEntry.DataBean.OrderGoodsDtoListBean> {

    /**
     * Package-private, so only code in this package can create the adapter.
     */
    OrderGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_goods,parent,false));
    }

    @Override
    protected void showViewHolder(ViewHolder holder, int position) {
        final OrderListEntry.DataBean.OrderGoodsDtoListBean item = getItem(position);
        // Holders of any other type are left untouched.
        if (holder instanceof OrderHolder){
            final OrderHolder orderHolder = (OrderHolder) holder;
            ImageUtil.getInstance().loadNormalImage(mContext,item.getGoodsImg(),orderHolder.imgPic);
            orderHolder.tvTitle.setText(item.getGoodsName());
            // The formatted shop price is inserted into the RMB_yuan string resource as its format
            // argument.
            orderHolder.tvPrice.setText(String.format(mContext.getResources().getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(item.getShopPrice())));
            // Quantity is shown with an x prefix; for example, number 3 shows "x3".
            orderHolder.tvCount.setText("x"+item.getNumber());
            // The listener is replaced on every bind, so a recycled row reports the item and
            // position of its latest bind.
            orderHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(orderHolder.itemView,position,item);
            });
        }
    }

    static class OrderHolder extends ViewHolder{

        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;

        OrderHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view; they are null until this runs.
            ButterKnife.bind(this,itemView);
        }
    }
}
