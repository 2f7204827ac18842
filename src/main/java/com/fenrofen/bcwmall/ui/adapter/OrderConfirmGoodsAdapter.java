/*
 * Shows goods lines on the order confirmation screen. createViewHolder2 inflates
 * item_orderconfirm_goods and builds a GoodsHolder whose constructor binds its views, then
 * showViewHolder fills that holder from the OrderLaunchGoodsEntry at the given position. Holders
 * are reused across positions, so every view the binding touches is set on each path, including
 * the empty-icon, off-sale and empty-message cases, and nothing from a previous item stays
 * visible.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.OrderLaunchGoodsEntry;
import com.fenrofen.bcwmall.util.QiniuUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;

public class OrderConfirmGoodsAdapter extends BaseAdapter<OrderLaunchGoodsEntry> {

    private Context context;

    public OrderConfirmGoodsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void showViewHolder(ViewHolder baseHolder, int position) {
        OrderLaunchGoodsEntry orderLaunchGoodsEntry = getItem(position);
        // Holders of any other type are left untouched; only GoodsHolder instances are filled.
        if (baseHolder instanceof OrderConfirmGoodsAdapter.GoodsHolder) {
            OrderConfirmGoodsAdapter.GoodsHolder holder = (OrderConfirmGoodsAdapter.GoodsHolder) baseHolder;
            if (TextCheckUtils.isEmpty(orderLaunchGoodsEntry.goods_icon)) {
                // Clearing the Glide request first stops an earlier load on a reused holder from
                // finishing into this row after it has been blanked.
                Glide.with(context).clear(holder.imgGoods);
                holder.imgGoods.setImageDrawable(null);
                holder.imgGoods.setBackgroundResource(R.color.blank_white);
            } else {
                // The icon key is turned into a URL with 180 and 180 passed to QiniuUtils; the
                // blank_white placeholder shows until the image arrives, and then it cross-fades
                // in.
                Glide.with(context).load(QiniuUtils.getQiniuUrl(orderLaunchGoodsEntry.goods_icon, 180, 180))
                        .placeholder(R.color.blank_white)
                        .transition(DrawableTransitionOptions.withCrossFade()).into(holder.imgGoods);
            }
            holder.tvGoodsName.setText(orderLaunchGoodsEntry.goods_name);
            holder.tvGoodsSubtitle.setText(orderLaunchGoodsEntry.subtitle);
            holder.tvGoodsCount.setText(String.format(context.getString(R.string.x_amount_format), orderLaunchGoodsEntry.goods_count));
            holder.tvGoodsPrice.setText(String.format(context.getString(R.string.RMB_yuan), orderLaunchGoodsEntry.goods_price));
            // Only is_on_sale equal to 1 counts as on sale; any other value, such as 0, shows the
            // rl_invalid overlay and the gray_invild row background.
            if (orderLaunchGoodsEntry.is_on_sale == 1) {
                holder.rlInvalid.setVisibility(View.GONE);
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.rlInvalid.setVisibility(View.VISIBLE);
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.gray_invild));
            }
            // An empty message is written as an empty string rather than skipped, so a reused
            // holder drops the previous item's message.
            if (!TextCheckUtils.isEmpty(orderLaunchGoodsEntry.goods_message)) {
                holder.tvGoodsMessage.setText(orderLaunchGoodsEntry.goods_message);
            } else {
                holder.tvGoodsMessage.setText("");
            }
        }
    }

    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new OrderConfirmGoodsAdapter.GoodsHolder(getContentView(parent));
    }

    private View getContentView(ViewGroup parent) {
        // Inflating with attachToRoot false gives the row the parent's layout params without
        // adding it, leaving attachment to the list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_orderconfirm_goods, parent, false);
        return view;
    }

    class GoodsHolder extends BaseHolder {
        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.tvGoodsSubtitle)
        TextView tvGoodsSubtitle;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.rl_invalid)
        RelativeLayout rlInvalid;
        @BindView(R.id.tv_goods_message)
        TextView tvGoodsMessage;

        GoodsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
