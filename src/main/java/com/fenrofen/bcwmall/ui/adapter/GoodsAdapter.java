/*
 * Shows goods items as cards with an image, title, tag row, prices and an activity label, and
 * reports taps on the card and on its cart icon. showViewHolder resets every part of the card on
 * each bind, so recycled holders carry nothing over from earlier items. The user is read once from
 * Cookie in the constructor and decides which icon sits next to the VIP price. Card taps go to the
 * base class's item listener, and cart taps go to the OnAddCartListener set through
 * setAddCartListener.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.fenrofen.bcwmall.entity.GoodsItemEntry;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.LineTextView;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;

public class GoodsAdapter extends BaseAdapter<GoodsItemEntry> {
    /**
     * Optional; while null, cart-icon taps do nothing.
     */
    private OnAddCartListener onAddCartListener;
    /**
     * Read only in the constructor, so the price icon follows whatever Cookie returned at that
     * time.
     */
    private UserInfoEntry user;

    public GoodsAdapter(Context context) {
        super(context);
        user = Cookie.getInstance().get();
    }

    @Override
    protected void showViewHolder(ViewHolder holder, final int position) {
        final GoodsItemEntry item = getItem(position);
        if (holder instanceof GoodViewHolder) {
            final GoodViewHolder goodViewHolder = (GoodViewHolder) holder;
            // Image height is half of the screen width minus 30dp; for example, on a 1080px-wide
            // screen where 30dp is 90px it is (1080-90)/2 = 495px, with integer division dropping
            // any half pixel.
            goodViewHolder.nivGoods.getLayoutParams().height = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 30.0F)) / 2;
            // 圆角Transformation
            RoundedCornersTransformation leftTransformation = new RoundedCornersTransformation(
                    DensityUtils.dp2px(mContext, 10.0F), 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
            RoundedCornersTransformation rightTransformation = new RoundedCornersTransformation(
                    DensityUtils.dp2px(mContext, 10.0F), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);

            // CenterCrop runs first so the rounded top-left and top-right corners, 10dp each, are
            // cut from the already cropped bitmap; the bottom corners stay square.
            MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), leftTransformation, rightTransformation);


            ImageUtil.getInstance().loadNormalImage(mContext, item.getGoods_icon(), goodViewHolder.nivGoods, RequestOptions.bitmapTransform(multi));
            goodViewHolder.tvMainTitle.setText(item.getGoods_title());

            //商品标签
            goodViewHolder.flowTag.removeAllViews();
            // With tags the row is shown and filled; without tags it is INVISIBLE rather than
            // GONE, so the card keeps the row's space and card heights stay aligned.
            if (!item.getTagList().isEmpty()) {
                goodViewHolder.flowTag.setVisibility(View.VISIBLE);
                // Only the list returned for a count of 2 is shown, each tag sized to the row's
                // height with a 10dp right margin.
                List<String> tagList = item.getTagListByCount(2);
                for (String tag : tagList) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_new, goodViewHolder.flowTag, false);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    lp.setMargins(0, 0, DensityUtils.dp2px(mContext, 10.0F), 0);
                    tv.setLayoutParams(lp);
                    tv.setText(tag);
                    goodViewHolder.flowTag.addView(tv);
                }
            } else {
                goodViewHolder.flowTag.setVisibility(View.INVISIBLE);
            }

            //会员价和普通价
            goodViewHolder.tvShopPrice.setText(String.format(mContext.getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(item.getShop_price())));

            //判断是否显示会员价
            if (!item.showVipPrice()) {
                // When no VIP price applies, the market price goes into the LineTextView and the
                // VIP price is hidden; the shop price set above shows in both cases.
                goodViewHolder.tvOriginPrice.setVisibility(View.VISIBLE);
                goodViewHolder.tvOriginPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getMarket_price())));
                goodViewHolder.tvVipPrice.setVisibility(View.GONE);
            } else {
                goodViewHolder.tvOriginPrice.setVisibility(View.GONE);
                goodViewHolder.tvVipPrice.setVisibility(View.VISIBLE);
                goodViewHolder.tvVipPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getVip_price())));
                // The icon depends on user type: 2 or 3 gives ic_price_vip, 5 gives
                // ic_price_black, and any other value gives ic_price_svip.
                if (CommonUtil.getUserTypeDefaultSvip(user) == 2 || CommonUtil.getUserTypeDefaultSvip(user) == 3) {
                    goodViewHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_vip, 0);
                } else if (CommonUtil.getUserTypeDefaultSvip(user) == 5) {
                    goodViewHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_black, 0);
                } else {
                    goodViewHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_svip, 0);
                }
            }

            //活动标签
            if (!TextUtils.isEmpty(item.getActivityTag())) {
                // The label shows only for a non-empty activity tag; null or empty hides it with
                // GONE, so it takes no space.
                goodViewHolder.tvActivityLabel.setVisibility(View.VISIBLE);
                goodViewHolder.tvActivityLabel.setText(item.getActivityTag());
            } else {
                goodViewHolder.tvActivityLabel.setVisibility(View.GONE);
            }


            // The lambda captures position and item from this bind; rebinding the holder replaces
            // the listener, so a tap reports the most recently bound item.
            goodViewHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(goodViewHolder.itemView, position, item);
                }
            });

            //加入购物车
            goodViewHolder.imgCart.setOnClickListener(v -> {
                if (onAddCartListener != null) {
                    // Passes both the product image view and the cart icon view along with the
                    // item.
                    onAddCartListener.onAddCart(goodViewHolder.nivGoods, goodViewHolder.imgCart, item);
                }
            });
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // Every view type gets the same card layout, so viewType is ignored.
        return new GoodViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_good_view, parent, false));
    }

    static class GoodViewHolder extends ViewHolder {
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
        @BindView(R.id.img_cart)
        ImageView imgCart;
        @BindView(R.id.tv_origin_price)
        LineTextView tvOriginPrice;
        @BindView(R.id.tv_activity_label)
        TextView tvActivityLabel;

        GoodViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnAddCartListener {
        /**
         * Receives cart-icon taps made on cards bound by showViewHolder.
         */
        void onAddCart(ImageView imageView, ImageView imgCart, GoodsItemEntry entry);
    }

    public void setAddCartListener(OnAddCartListener onAddCartListener) {
        // Replaces any earlier listener; passing null turns cart taps into no-ops.
        this.onAddCartListener = onAddCartListener;
    }
}
