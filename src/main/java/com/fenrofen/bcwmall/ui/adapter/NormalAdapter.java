/*
 * Shows VIP-index goods as cards, each with a wide banner image, a title, a description, a market
 * price, a shop price and a buy button. The button text depends on which tab created the adapter,
 * and card taps go to the base adapter's item listener. The nested ViewHolder gets its views
 * through ButterKnife when it is constructed.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.VipIndexEntry;
import com.fenrofen.bcwmall.utils.ImageUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NormalAdapter extends BaseAdapter<VipIndexEntry.GoodsListBean> {
    /**
     * Tab index fixed at construction; 0 selects the VIP upgrade text and any other value selects
     * the SVIP text.
     */
    private int tabPosition;


    /**
     * The tab index cannot be changed later, so each tab needs its own adapter instance.
     */
    public NormalAdapter(Context context,int positon) {
        super(context);
        this.tabPosition = positon;
    }

    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder holder, final int position) {
        final VipIndexEntry.GoodsListBean entity = getItem(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Image height is the screen width minus 24dp, scaled by 16/35. For example, a 1080px
            // screen at density 3 gives (1080 − 72) × 16 / 35 = 460.8, which is truncated to
            // 460px.
            viewHolder.rivGift.getLayoutParams().height = (int) ((ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 24)) * 16.0 / 35.0);
            // CenterCrop plus two top-corner transformations rounds only the image's top edge,
            // here with a 10dp radius.
            RoundedCornersTransformation round = new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 10), 0,
                    RoundedCornersTransformation.CornerType.TOP_LEFT);
            RoundedCornersTransformation round1 = new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 10), 0,
                    RoundedCornersTransformation.CornerType.TOP_RIGHT);
            MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), round, round1);
            ImageUtil.getInstance().loadNormalImage(mContext, entity.getImage(), viewHolder.rivGift, RequestOptions.bitmapTransform(multiTransformation));
            viewHolder.tvTitle.setText(entity.getName());
            viewHolder.tvSubTitle.setText(entity.getGoods_desc());
            // The market price uses the market_price format string, while the shop price below
            // uses RMB_yuan; both numbers pass through NumberFormatUtils first.
            viewHolder.tvOriginPrice.setText(mContext.getString(R.string.market_price, NumberFormatUtils.formatNumber(entity.getMarket_price())));
            viewHolder.tvVipPrice.setText(String.format(getContext().getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(entity.getShop_price())));
            // Only tab 0 gets the VIP upgrade label; every other tab index gets the SVIP label.
            if (tabPosition == 0) {
                viewHolder.tvBuy.setText(R.string.now_upgrade_vip);
            } else {
                viewHolder.tvBuy.setText(R.string.now_upgrade_svip);
            }
            // The listener is rebound on each bind so it reports this card's position and entry; v
            // is the tapped itemView.
            viewHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, entity);
                }
            });
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_normal, parent, false));
    }

    static
    class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.riv_gift)
        ImageView rivGift;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_origin_price)
        TextView tvOriginPrice;
        @BindView(R.id.tv_vip_price)
        TextView tvVipPrice;
        @BindView(R.id.tv_buy)
        TextView tvBuy;

        ViewHolder(View view) {
            super(view);
            // Binding happens in the constructor, so all six fields are set before showViewHolder
            // uses them.
            ButterKnife.bind(this, view);
        }
    }
}
