/*
 * Binds VIP gift goods rows, each with a wide image rounded at its top corners, a name and
 * description, an optional savings label, and a price whose wording and icon depend on the current
 * user's type. The user is read once from Cookie at construction and cached. refreshUserCookie has
 * to be called after the user changes, so that labels and icons are redrawn for every row. Row
 * taps go to the base adapter's item listener with the bind-time position and item.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.entity.VipIndexEntry;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.ImageUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class VipGiftAdapter extends BaseAdapter<VipIndexEntry.GoodsListBean> {
    /**
     * Cached user info, passed to CommonUtil.getUserTypeDefaultSvip on every bind; it stays stale
     * until refreshUserCookie runs.
     */
    private UserInfoEntry user;

    public VipGiftAdapter(Context context) {
        super(context);
        user = Cookie.getInstance().get();
    }

    public void refreshUserCookie() {
        this.user = Cookie.getInstance().get();
        // Rebinds every row so the savings labels and price icons pick up the new user type.
        notifyDataSetChanged();
    }

    @Override
    protected void showViewHolder(final com.miverio.tools.adapter.ViewHolder holder, final int position) {
        final VipIndexEntry.GoodsListBean item = getItem(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // The image height is 16/35 of the row width, taken as the screen width less 24dp. If
            // a 1080px screen turns 24dp into 72px, the width is 1008, and 16 × 1008 / 35 = 460.8,
            // truncated to 460px. The 16d makes the division floating-point before the cast.
            int maxWidth = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 24.0F);
            int realHeight = (int) (16d * maxWidth / 35);
            // The height is set on the existing layout params before the image load starts, so
            // this bind's size applies to the loaded image.
            viewHolder.rivGift.getLayoutParams().height = realHeight;

            RoundedCornersTransformation transformTL = new RoundedCornersTransformation(
                    DensityUtils.dp2px(mContext, 10.0F), 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
            RoundedCornersTransformation transformTR = new RoundedCornersTransformation(
                    DensityUtils.dp2px(mContext, 10.0F), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
            // The image is center-cropped first, then only the top-left and top-right corners are
            // rounded with a 10dp radius and no margin, so the bottom corners stay square.
            MultiTransformation multTran = new MultiTransformation<>(new CenterCrop(), transformTL, transformTR);

            ImageUtil.getInstance().loadNormalImage(mContext, item.getImage(), viewHolder.rivGift, RequestOptions.bitmapTransform(multTran));

            viewHolder.tvTitle.setText(item.getName());
            viewHolder.tvSubTitle.setText(item.getGoods_desc());

            // A vip_save of zero or less hides the whole label.
            if (item.getVip_save() > 0) {
                viewHolder.llVipLabel.setVisibility(View.VISIBLE);
                // Type 2 or 3 uses vip_label, 5 uses black_label, and every other value uses
                // svip_label. The saving amount is formatted into that string, and Html.fromHtml
                // renders any markup it holds.
                if (CommonUtil.getUserTypeDefaultSvip(user) == 2
                        ||
                        CommonUtil.getUserTypeDefaultSvip(user) == 3) {
                    viewHolder.tvVipDiscount.setText(Html.fromHtml(mContext.getString(R.string.vip_label, NumberFormatUtils.formatNumber(item.getVip_save()))));
                } else if (CommonUtil.getUserTypeDefaultSvip(user) == 5) {
                    viewHolder.tvVipDiscount.setText(Html.fromHtml(mContext.getString(R.string.black_label, NumberFormatUtils.formatNumber(item.getVip_save()))));
                } else {
                    viewHolder.tvVipDiscount.setText(Html.fromHtml(mContext.getString(R.string.svip_label, NumberFormatUtils.formatNumber(item.getVip_save()))));
                }
            } else {
                viewHolder.llVipLabel.setVisibility(View.GONE);
            }

            // When the VIP price is shown, the large price is the VIP price with a type icon and
            // the shop price moves to the small official-price line. Otherwise the large price is
            // the shop price and the small line is hidden.
            if (item.showVipPrice()) {
                viewHolder.tvVipPrice.setText(String.format(getContext().getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(item.getVip_price())));
                viewHolder.tvShopPrice.setVisibility(View.VISIBLE);
                viewHolder.tvShopPrice.setText(mContext.getString(R.string.official_price, NumberFormatUtils.formatNumber(item.getShop_price())));

                // The icon follows the same type split as the label above: 2 or 3, then 5, then
                // every other value.
                if (CommonUtil.getUserTypeDefaultSvip(user) == 2
                        ||
                        CommonUtil.getUserTypeDefaultSvip(user) == 3) {
                    viewHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_vip, 0);
                } else if (CommonUtil.getUserTypeDefaultSvip(user) == 5) {
                    viewHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_black, 0);
                } else {
                    viewHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_svip, 0);
                }
            } else {
                viewHolder.tvVipPrice.setText(String.format(getContext().getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(item.getShop_price())));
                viewHolder.tvShopPrice.setVisibility(View.INVISIBLE);
                // Zero on every side removes any icon left on a recycled row by an earlier
                // VIP-price item.
                viewHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // position and item are the values captured at bind time.
            viewHolder.itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, position, item);
            });
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vip_gift, parent, false));
    }

    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.riv_gift)
        ImageView rivGift;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_shop_price)
        TextView tvShopPrice;
        @BindView(R.id.tv_vip_price)
        TextView tvVipPrice;
        @BindView(R.id.tv_buy)
        TextView tvBuy;
        @BindView(R.id.tv_vip_discount)
        TextView tvVipDiscount;
        @BindView(R.id.ll_vip_label)
        LinearLayout llVipLabel;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
