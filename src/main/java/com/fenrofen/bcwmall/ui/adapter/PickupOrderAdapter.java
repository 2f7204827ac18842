/*
 * Lists GoodsItemEntry items as order rows with a 180x180 icon, a name and a subtitle.
 * createViewHolder2 inflates item_pickup_order into a PickupOrderHolder, and showViewHolder fills
 * it from the entry at the given position. Row taps are passed to mOnItemClickListener, but only
 * for entries whose is_on_sale equals 1. Glide requests go through the inherited mContext, while
 * rows are inflated with the context stored here.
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
import com.fenrofen.bcwmall.mode.GoodsItemEntry;
import com.fenrofen.bcwmall.util.QiniuUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import java.util.ArrayList;

public class PickupOrderAdapter extends BaseAdapter<GoodsItemEntry> {

    /**
     * Used only to inflate rows; image loading uses mContext.
     */
    private Context context;

    public PickupOrderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The initial entries are handed to the base adapter, which serves them through getItem.
     */
    public PickupOrderAdapter(Context context, ArrayList<GoodsItemEntry> items) {
        super(context,items);
        this.context = context;
    }

    @Override
    protected void showViewHolder(ViewHolder holder, final int position) {
        final GoodsItemEntry item = getItem(position);
        if (holder instanceof PickupOrderHolder) {
            final PickupOrderHolder colHolder = (PickupOrderHolder) holder;
            // With no icon name no image load starts; any earlier image is cleared and the blank-white background is set.
            if(TextCheckUtils.isEmpty(item.goods_icon)) {
                Glide.with(mContext).clear(colHolder.commodityIcon);
                colHolder.commodityIcon.setBackgroundResource(R.color.blank_white);
            }else {
                Glide.with(mContext).load(QiniuUtils.getQiniuUrl(item.goods_icon,180,180))
                        .placeholder(R.color.blank_white).transition(DrawableTransitionOptions.withCrossFade()).into(colHolder.commodityIcon);
            }
            colHolder.commodityName.setText(item.goods_name);
            colHolder.commoditySubtitle.setText(item.subtitle);
            // A new listener replaces any earlier one on a recycled holder. It keeps the position
            // and item from this bind, so an entry at 0 is still reported at 0 until the row is
            // bound again.
            colHolder.rlItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // only goods that are on sale react to clicks
                    if (mOnItemClickListener != null && item.is_on_sale==1) {
                        mOnItemClickListener.onItemClick(colHolder.itemView,position, item);
                    }
                }
            });
        }
    }

    private View getContentView(ViewGroup parent) {
        // The parent gives the row its layout params, and false leaves attaching it to the caller.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pickup_order, parent, false);
        return view;
    }

    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new PickupOrderHolder(getContentView(parent));
    }

    /**
     * Filled by ButterKnife.bind in the constructor before showViewHolder uses the fields.
     */
    public class PickupOrderHolder extends BaseHolder {

        @BindView(R.id.commodity_icon)
        ImageView commodityIcon;
        @BindView(R.id.commodity_name)
        TextView commodityName;
        @BindView(R.id.commodity_subtitle)
        TextView commoditySubtitle;
        @BindView(R.id.rl_itemView)
        RelativeLayout rlItemView;

        PickupOrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
