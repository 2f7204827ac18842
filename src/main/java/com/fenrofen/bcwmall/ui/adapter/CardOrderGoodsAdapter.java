/*
 * Adapter for the goods listed in a card order. For each row, showViewHolder loads the goods icon
 * through Glide from a resized QiniuUtils URL, or blanks the icon when none is set. It then writes
 * the formatted name followed by the subtitle and the unit price. Taps on the row container go to
 * the base adapter's item click listener with the position and the item. createViewHolder2
 * inflates the row and wraps it in a CollectionsHolder.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.CardOrderGoods;
import com.fenrofen.bcwmall.util.QiniuUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import java.util.ArrayList;

public class CardOrderGoodsAdapter extends BaseAdapter<CardOrderGoods> {
    private Context context;

    public CardOrderGoodsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public CardOrderGoodsAdapter(Context context, ArrayList<CardOrderGoods> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    protected void showViewHolder(ViewHolder holder, final int position) {

        final CardOrderGoods commodityItem = getItem(position);
        if (holder instanceof CollectionsHolder) {
            final CollectionsHolder colHolder = (CollectionsHolder) holder;
            if (TextCheckUtils.isEmpty(commodityItem.goods_icon)) {
                // Clearing the Glide request first cancels any load still pending for this reused
                // view, so an image from the row it showed before cannot arrive after the blank
                // background is set.
                Glide.with(mContext).clear(colHolder.commodityIcon);
                colHolder.commodityIcon.setImageDrawable(null);
                colHolder.commodityIcon.setBackgroundResource(R.color.blank_white);
            } else {
                // The icon is requested at 180 by 180 through QiniuUtils; the row shows a blank
                // white placeholder until the image loads, then cross-fades to it.
                Glide.with(mContext).load(QiniuUtils.getQiniuUrl(commodityItem.goods_icon, 180, 180))
                        .placeholder(R.color.blank_white)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(colHolder.commodityIcon);
            }
            String name =       String.format(context.getResources().getString(R.string.goods_name),commodityItem.goods_name);
            String subtitle = commodityItem.subtitle;

            // The subtitle is appended straight after the formatted name, with no separator added
            // here.
            colHolder.commodityDesc.setText(name + subtitle);
            colHolder.unitPrice.setText(String.format(context.getString(R.string.price_2_RMB), commodityItem.shop_price));
            // A new listener replaces the previous one on every bind, so a tap reports the
            // position and item captured during the latest bind of this holder.
            colHolder.linGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mOnItemClickListener belongs to the base adapter and is read when the tap
                    // happens, not when the row is bound.
                    mOnItemClickListener.onItemClick(colHolder.linGoods, position, commodityItem);
                }
            });

        }
    }


    private View getContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_card_order, parent, false);
        return view;
    }

    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new CollectionsHolder(getContentView(parent));
    }

    public class CollectionsHolder extends BaseHolder {
        @BindView(R.id.commodity_icon)
        ImageView commodityIcon;

        @BindView(R.id.commodity_desc)
        TextView commodityDesc;
        @BindView(R.id.unit_price)
        TextView unitPrice;
        @BindView(R.id.lin_goods)
        LinearLayout linGoods;

        public CollectionsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
