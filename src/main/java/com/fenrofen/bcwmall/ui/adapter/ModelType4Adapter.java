/*
 * Binds home-page goods entries into product cards. Each card gets an image, a title and a shop
 * price, then either a VIP price with a badge chosen by member level or a market price, a small
 * row of tags and an optional activity label. The owner should call computeWidth before items are
 * bound, because computedDimen starts at 0 and is written into every card's image container
 * height. Cart-icon taps go to the listener set with setOnCartClickListener, and card taps go to
 * the base adapter's item listener; both receive the bound position and entry.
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

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.MainModelChildEntry;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolder4;
import com.fenrofen.bcwmall.utils.ImageUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;

/**
 * 首页模板4
 */

public class ModelType4Adapter extends BaseAdapter<MainModelChildEntry> {
    /**
     * Receives cart-icon taps; while it is null, taps on the cart icon do nothing.
     */
    private OnCartClickListener onCartClickListener;
    /**
     * Pixel height given to each card's image container; it stays 0 until computeWidth runs.
     */
    private int computedDimen = 0;
    /**
     * Member level that picks the VIP price badge; the default 1 falls through to the svip badge
     * branch.
     */
    private int vipLevel = 1;

    /**
     * Only stores values for later binds, so cards already on screen keep their earlier size and
     * badge until they are bound again.
     */
    void computeWidth(int width,int vipLevel){
        this.computedDimen = width;
        this.vipLevel = vipLevel;
    }
    ModelType4Adapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(ViewHolder holder, final int position) {
        final MainModelChildEntry entity = getItem(position);
        if(holder instanceof ModelHolder4){
            final ModelHolder4 modelHolder = (ModelHolder4) holder;
            // The height is reset on every bind, so a recycled card always matches the latest
            // computeWidth value.
            modelHolder.flGood.getLayoutParams().height =computedDimen;
            // CenterCrop followed by one top-left and one top-right transformation rounds only the
            // image's top corners, with a 6dp radius, and leaves the bottom square.
            RoundedCornersTransformation round = new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 6), 0,
                    RoundedCornersTransformation.CornerType.TOP_LEFT);
            RoundedCornersTransformation round1 = new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 6), 0,
                    RoundedCornersTransformation.CornerType.TOP_RIGHT);
            MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), round, round1);
            ImageUtil.getInstance().loadNormalImage(mContext, entity.getImage_url(), modelHolder.nivGood, RequestOptions.bitmapTransform(multiTransformation));
            modelHolder.tvTitle.setText(entity.getGoods_name());
            // A price of 0 or less hides the shop price with INVISIBLE rather than GONE, so the
            // row keeps its space and neighbouring views do not shift.
            if(entity.getGoods_price()>0.00){
                modelHolder.tvShopPrice.setVisibility(View.VISIBLE);
                modelHolder.tvShopPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(entity.getGoods_price())));
            }else {
                modelHolder.tvShopPrice.setVisibility(View.INVISIBLE);
            }
            //vip价格
            if(entity.showVipPrice()){
                modelHolder.tvVipPrice.setVisibility(View.VISIBLE);
                modelHolder.tvOriginPrice.setVisibility(View.GONE);
                modelHolder.tvVipPrice.setText(String.format(getContext().getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(entity.getVip_price())));

                // Levels 2 and 3 get the vip badge and level 5 the black badge; any other level,
                // such as the default 1, gets the svip badge.
                if (vipLevel != 2 && vipLevel != 3) {
                    if (vipLevel == 5) {
                        modelHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_black, 0);
                    } else {
                        modelHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_svip, 0);
                    }
                } else {
                    modelHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_vip, 0);
                }
            }else{
                modelHolder.tvVipPrice.setVisibility(View.GONE);
                modelHolder.tvOriginPrice.setVisibility(View.VISIBLE);
                modelHolder.tvOriginPrice.setText(String.format(getContext().getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(entity.getMarket_price())));
            }
            // Holders are recycled, so without this clear the tags from an earlier entry would
            // pile up in the row.
            modelHolder.flowTag.removeAllViews();
            if(!entity.getTagList().isEmpty()){
                modelHolder.flowTag.setVisibility(View.VISIBLE);
                // The emptiness check above uses the full getTagList result, while only the list
                // returned for count 2 is inflated here.
                final List<String> tagList =  entity.getTagListByCount(2);
                for (String tag:tagList){
                    // Each tag is inflated unattached and then given wrap-width, match-height
                    // params with a 10dp right margin that serves as the gap between tags.
                    TextView child = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_new, modelHolder.flowTag, false);
                    LinearLayout.LayoutParams queryparams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    queryparams.setMargins(0, 0, DensityUtils.dp2px(mContext,10), 0);
                    child.setLayoutParams(queryparams);
                    child.setText(tag);
                    modelHolder.flowTag.addView(child);
                }
            }else{
                modelHolder.flowTag.setVisibility(View.INVISIBLE);
            }
            // A null or empty activity tag makes the label GONE, so it takes no space at all.
            if (!TextUtils.isEmpty(entity.getActivityTag())){
                modelHolder.tvActivityLabel.setVisibility(View.VISIBLE);
                modelHolder.tvActivityLabel.setText(entity.getActivityTag());
            }else {
                modelHolder.tvActivityLabel.setVisibility(View.GONE);
            }
            // Listeners are set again on each bind so the lambdas capture this bind's position and
            // entry; the cart callback also receives the product image view.
            modelHolder.imgCart.setOnClickListener(v -> {
                if(onCartClickListener!=null){
                    onCartClickListener.onCartClick(modelHolder.nivGood,position,entity);
                }
            });
            modelHolder.itemView.setOnClickListener(v -> {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(modelHolder.itemView,position,entity);
                }
            });
        }
    }

    /**
     * Every holder comes from item_good_view4 wrapped in ModelHolder4, so the instanceof check in
     * showViewHolder passes for holders made here.
     */
    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_good_view4, parent, false);
        return new ModelHolder4(view);
    }

    /**
     * Callback for the cart icon; the ImageView argument is the card's product image, not the icon
     * itself.
     */
    public interface OnCartClickListener{
        void onCartClick(ImageView imageView, int position, MainModelChildEntry entity);
    }
    public void setOnCartClickListener(OnCartClickListener onCartClickListener){
        this.onCartClickListener = onCartClickListener;
    }
}
