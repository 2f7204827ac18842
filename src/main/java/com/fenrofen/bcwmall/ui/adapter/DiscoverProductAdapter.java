/*
 * Binds product entries to rows with a rounded image, prices, a subtitle, tags, an activity label
 * and a cart button. createViewHolder2 inflates item_good_view2, and showViewHolder fills the row
 * and wires two taps. A tap on the whole row goes to the inherited item-click listener, and a tap
 * on the cart icon goes to OnCartClickListener. The user that decides the price icons is read from
 * Cookie once in the constructor, so a later change to that user shows only in a new adapter.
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
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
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

public class DiscoverProductAdapter extends BaseAdapter<GoodsItemEntry> {
    /**
     * Snapshot taken at construction and used only as the argument to
     * CommonUtil.getUserTypeDefaultSvip.
     */
    private UserInfoEntry user;
    public DiscoverProductAdapter(Context context) {
        super(context);
        user = Cookie.getInstance().get();
    }

    private OnCartClickListener mOnCartClickListener;


    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder viewHolder, int position) {
        GoodsItemEntry item = getItem(position);
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // The radius is 5dp converted to pixels with a margin of 0, and all four corners are
            // rounded.
            RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 5), 0,RoundedCornersTransformation.CornerType.ALL);
            // MultiTransformation applies its parts in order, so rounding comes after CenterCrop.
            MultiTransformation multiTransformation = new MultiTransformation<>(new CenterCrop(), roundedCornersTransformation);
            ImageUtil.getInstance().loadNormalImage(getContext(), item.getGoods_icon(), holder.imgProduct, RequestOptions.bitmapTransform(multiTransformation));
            // The shop price is shown in every case, and the block below chooses between the
            // market price and the member price.
            holder.tvShopPrice.setText(String.format(getContext().getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(item.getShop_price())));
            // When showVipPrice is false, the market price is shown in the LineTextView and the
            // member price is hidden; otherwise it is the reverse.
            if(!item.showVipPrice()){
                holder.tvOriginPrice.setVisibility(View.VISIBLE);
                holder.tvOriginPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getMarket_price())));
                holder.tvVipPrice.setVisibility(View.GONE);
            }else{
                holder.tvOriginPrice.setVisibility(View.GONE);
                holder.tvVipPrice.setVisibility(View.VISIBLE);
                holder.tvVipPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getVip_price())));
                // price icon depends on the user type
                if(CommonUtil.getUserTypeDefaultSvip(user) == 2 ||CommonUtil.getUserTypeDefaultSvip(user) == 3){
                    holder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_price_vip,0);
                }else if(CommonUtil.getUserTypeDefaultSvip(user) == 5){
                    holder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_price_black,0);
                }else{
                    holder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_price_svip,0);
                }
            }

            holder.tvProductTitle.setText(item.getGoods_title());


            if(!TextUtils.isEmpty(item.getGoods_subtitle())){
                holder.tvProductSecond.setVisibility(View.VISIBLE);
                holder.tvProductSecond.setText(item.getGoods_subtitle());
            }else{
                // INVISIBLE keeps the subtitle's height, so rows with and without a subtitle stay
                // the same size.
                holder.tvProductSecond.setVisibility(View.INVISIBLE);
            }


            // Tags are rebuilt from scratch on every bind; without this clear, a recycled holder
            // would keep the previous product's tags and add new ones after them.
            holder.flowTag.removeAllViews();
            // getTagList must return a non-null list here, and when it is empty no tag views are
            // inflated.
            if (!item.getTagList().isEmpty()) {
                // Only the tags returned for a count of 2 are added.
                for (String tag : item.getTagListByCount(2)) {
                    TextView tagTv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_new, holder.flowTag, false);
                    // These params replace those inflated from item_tag_new: the width wraps the
                    // text, the height fills the tag row, and each tag gets a 10dp right margin.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    lp.setMargins(0, 0, DensityUtils.dp2px(mContext, 10), 0);
                    tagTv.setLayoutParams(lp);
                    tagTv.setText(tag);
                    holder.flowTag.addView(tagTv);
                }
            }



            if(!TextUtils.isEmpty(item.getActivityTag())){
                holder.tvActivityLabel.setVisibility(View.VISIBLE);
                holder.tvActivityLabel.setText(item.getActivityTag());
            }else{
                holder.tvActivityLabel.setVisibility(View.GONE);
            }

            // Both listeners capture position and item at bind time and are checked for null only
            // when tapped.
            holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(view, position, item);
            });

            // The cart callback also receives this row's product image and cart icon views along
            // with the item.
            holder.imgCart.setOnClickListener(view -> {
                if (mOnCartClickListener != null)
                    mOnCartClickListener.onCart(position, item, holder.imgProduct, holder.imgCart);
            });

        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_good_view2, parent, false));
    }

    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.tv_product_second)
        TextView tvProductSecond;
        @BindView(R.id.tv_shop_price)
        TextView tvShopPrice;
        @BindView(R.id.tv_origin_price)
        LineTextView tvOriginPrice;
        @BindView(R.id.tv_vip_price)
        TextView tvVipPrice;
        @BindView(R.id.img_cart)
        ImageView imgCart;
        @BindView(R.id.flow_tag)
        LinearLayout flowTag;
        @BindView(R.id.tv_activity_label)
        TextView tvActivityLabel;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Can be set or replaced after rows are bound, because the click lambda reads the field at tap
     * time.
     */
    public void setOnCartClickListener(OnCartClickListener cartClickListener) {
        mOnCartClickListener = cartClickListener;
    }

    public interface OnCartClickListener {
        void onCart(int position, GoodsItemEntry item,ImageView imageView, ImageView imgCart);
    }
}
