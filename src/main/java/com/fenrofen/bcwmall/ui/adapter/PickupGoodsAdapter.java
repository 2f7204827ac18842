/*
 * Shows a list of GoodsItemEntry as selectable pickup rows. createViewHolder2 inflates
 * item_pickup_goods into a PickupGoodsHolder, and showViewHolder fills that holder from the entry
 * at the position: a 75x75 icon URL from QiniuUtils loaded with Glide, the name, the subtitle, and
 * the checkbox state taken from isChecked. A tap on the row layout goes to mOnItemClickListener
 * with the holder's item view, the position and the entry. The checkbox does not react to touch,
 * so it only shows the entry's flag as of the last bind.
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

import cn.refactor.library.SmoothCheckBox;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.GoodsItemEntry;
import com.fenrofen.bcwmall.util.QiniuUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;

public class PickupGoodsAdapter extends BaseAdapter<GoodsItemEntry> {

    /**
     * Kept for Glide requests and for inflating rows.
     */
    private Context context;

    public PickupGoodsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void showViewHolder(ViewHolder holder, final int position) {
        final GoodsItemEntry item = getItem(position);
        if (holder instanceof PickupGoodsHolder) {
            final PickupGoodsHolder pickHolder = (PickupGoodsHolder) holder;
            // With no icon name no image load starts; any earlier load is cleared and the
            // blank-white background is set.
            if(TextCheckUtils.isEmpty(item.goods_icon)) {
                Glide.with(context).clear(pickHolder.imgGoods);
                pickHolder.imgGoods.setBackgroundResource(R.color.blank_white);
            }else {
                Glide.with(context).load(QiniuUtils.getQiniuUrl(item.goods_icon,75,75))
                        .placeholder(R.color.blank_white).transition(DrawableTransitionOptions.withCrossFade()).into(pickHolder.imgGoods);
            }
            pickHolder.tvGoodsName.setText(item.goods_name);
            pickHolder.tvGoodsSubtitle.setText(item.subtitle);
            // The adapter only reads isChecked; for a new tick to show, the entry must be changed
            // and the row bound again.
            pickHolder.scbGoods.setChecked(item.isChecked);

            // A recycled holder gets a new listener on each bind, replacing the old one. The
            // position and item are captured at bind time, so a row whose data moved without a
            // rebind reports its old values.
            pickHolder.goodsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(pickHolder.itemView,position, item);
                    }
                }
            });

        }
    }

    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new PickupGoodsHolder(getContentView(parent));
    }

    private View getContentView(ViewGroup parent) {
        // The parent supplies layout params for the row's root, and false leaves attaching the row
        // to the caller.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pickup_goods, parent, false);
        return view;
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor and are in use from then
     * on.
     */
    class PickupGoodsHolder extends BaseHolder {

        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.tvGoodsSubtitle)
        TextView tvGoodsSubtitle;
        @BindView(R.id.scbGoods)
        SmoothCheckBox scbGoods;
        @BindView(R.id.rl_pickup_goods)
        RelativeLayout goodsLayout;

        PickupGoodsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // With clicks turned off, touching the checkbox cannot change it. Its state changes
            // only through setChecked in showViewHolder.
            scbGoods.setClickable(false);
        }
    }
}
