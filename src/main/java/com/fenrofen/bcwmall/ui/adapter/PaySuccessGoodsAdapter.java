/*
 * Fills the product cards shown after payment. Each card gets a centre-cropped image with rounded
 * top corners, a title, some tag labels, a shop price with either a member price or a market
 * price, and an optional activity label. createViewHolder2 inflates the card and builds a bound
 * holder, and showViewHolder fills it for the item at a position. The member-price icon depends on
 * the user record read once when the adapter is built. Every view whose visibility can change is
 * set explicitly in both branches, because holders are reused for other items.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.PaySuccessGoodsItemEntry;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.LineTextView;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PaySuccessGoodsAdapter extends BaseAdapter<PaySuccessGoodsItemEntry> {
    /**
     * User record taken from Cookie in the constructor. Every bind uses this same reference, so
     * picking up a different user needs a new adapter.
     */
    private UserInfoEntry user;

    public PaySuccessGoodsAdapter(Context context) {
        super(context);
        user = Cookie.getInstance().get();
    }

    @Override
    protected void showViewHolder(ViewHolder viewHolder, final int position) {
        final PaySuccessGoodsItemEntry item = getItem(position);
        if (viewHolder instanceof GoodViewHolder) {
            // Below, the image height becomes (screen width − 34dp) / 2. For example, on a
            // 1080px-wide screen where 34dp is 102px, the height is (1080 − 102) / 2 = 489px.
            final GoodViewHolder holder = (GoodViewHolder) viewHolder;

            // 设置图片高度
            holder.nivGoods.getLayoutParams().height = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 34)) / 2;

            // 圆角
            RoundedCornersTransformation leftTop = new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 10), 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
            // With the transformation above, only the two top corners get the 10dp radius. The
            // bottom corners stay square.
            RoundedCornersTransformation rightTop = new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 10), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
            // CenterCrop runs first, so the corners are rounded on the already cropped bitmap. In
            // the reverse order the crop could cut the rounded corners away.
            MultiTransformation multi = new MultiTransformation(new CenterCrop(), leftTop, rightTop);

            // 图片
            ImageUtil.getInstance().loadNormalImage(mContext, item.getGoods_icon(), holder.nivGoods, RequestOptions.bitmapTransform(multi));

            // 标题
            holder.tvMainTitle.setText(item.getGoods_name());

            // 标签
            holder.flowTag.removeAllViews();
            // The tag row was emptied just above. Without that, a reused holder would keep the
            // previous item's labels and add more on every bind.
            if (!item.getTagList().isEmpty()) {
                holder.flowTag.setVisibility(View.VISIBLE);
                // Only the entries returned by getTagListByCount for 2 become labels. Each label
                // is inflated against flowTag without being attached, then added explicitly below.
                for (String s : item.getTagListByCount(2)) {
                    TextView label = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_new, holder.flowTag, false);
                    // 动态设置间隔
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    // These params replace the inflated ones. Each label wraps its text, fills the
                    // row's height, and gets a 10dp right margin to space it from the next one.
                    layoutParams.setMargins(0, 0, DensityUtils.dp2px(mContext, 10), 0);
                    label.setLayoutParams(layoutParams);
                    label.setText(s);
                    holder.flowTag.addView(label);
                }
            } else {
                // An empty list uses INVISIBLE rather than GONE, so the tag row still takes up its
                // space in the card.
                holder.flowTag.setVisibility(View.INVISIBLE);
            }

            // 价格
            holder.tvShopPrice.setText(String.format(mContext.getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(item.getShop_price())));
            // Only one of tvVipPrice and tvOriginPrice is visible at a time. Each branch sets both
            // views, since a reused holder may still carry the other state.
            if (item.showVipPrice()) {
                holder.tvVipPrice.setVisibility(View.VISIBLE);
                holder.tvOriginPrice.setVisibility(View.GONE);
                holder.tvVipPrice.setText(String.format(getContext().getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(item.getVip_price())));
                // Chooses the icon to the right of the member price by user type: 2 or 3 gives
                // ic_price_vip, 5 gives ic_price_black, and any other value falls through to
                // ic_price_svip.
                if (CommonUtil.getUserTypeDefaultSvip(user) == 2 || CommonUtil.getUserTypeDefaultSvip(user) == 3) {
                    holder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_vip, 0);
                } else if (CommonUtil.getUserTypeDefaultSvip(user) == 5) {
                    holder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_black, 0);
                } else {
                    holder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_svip, 0);
                }
            } else {
                holder.tvVipPrice.setVisibility(View.GONE);
                holder.tvOriginPrice.setVisibility(View.VISIBLE);
                holder.tvOriginPrice.setText(String.format(getContext().getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(item.getMarket_price())));
            }

            // 活动
            if (!TextUtils.isEmpty(item.getActivityTag())) {
                holder.tvActivityLabel.setVisibility(View.VISIBLE);
                holder.tvActivityLabel.setText(item.getActivityTag());
            } else {
                // TextUtils.isEmpty treats null as empty too, so a missing tag also lands here,
                // and the label gives up its space.
                holder.tvActivityLabel.setVisibility(View.GONE);
            }

            // 设置点击
            holder.itemView.setOnClickListener(v -> {
                // The listener belongs to the base adapter and may be unset. The position and item
                // passed are the ones captured when this row was bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, position, item);
                }
            });
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // The parent is passed so the root's layout params match it, but the row is not attached
        // to it here.
        return new GoodViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_good_view9, parent, false));
    }

    // 商品
    static class GoodViewHolder extends ViewHolder {
        /**
         * These fields are filled by ButterKnife.bind in the constructor through the matching
         * binding class, which throws if item_good_view9 lacks any of these ids.
         */
        @BindView(R.id.niv_goods)
        ImageView nivGoods;
        @BindView(R.id.tv_main_title)
        TextView tvMainTitle;
        @BindView(R.id.flow_tag)
        LinearLayout flowTag;
        @BindView(R.id.tv_shop_price)
        TextView tvShopPrice;
        @BindView(R.id.tv_vip_price)
        TextView tvVipPrice;
        @BindView(R.id.tv_origin_price)
        LineTextView tvOriginPrice;
        @BindView(R.id.tv_activity_label)
        TextView tvActivityLabel;

        GoodViewHolder(View view) {
            super(view);
            // The Unbinder returned here is not kept, so these fields stay set for the whole life
            // of the holder.
            ButterKnife.bind(this, view);
        }
    }
}
