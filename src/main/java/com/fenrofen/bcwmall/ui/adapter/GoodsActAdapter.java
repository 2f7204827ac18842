/*
 * Lists goods-detail activity entries in three layouts, picked by each entry's type: a red-bag
 * text line, a row of coupon chips and a row of promotion chips. getItemViewType returns the
 * entry's type, createViewHolder2 turns that number into a holder, and showViewHolder later fills
 * the holder by checking its class. The type number and the holder class therefore have to stay
 * matched. Chip rows are rebuilt from the entry's lists on every bind.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.GoodsDetailActEntry;
import com.fenrofen.bcwmall.entity.GoodsDetailEntry;
import com.wefika.flowlayout.FlowLayout;

import java.util.List;

public class GoodsActAdapter extends BaseAdapter<GoodsDetailActEntry> {

    public GoodsActAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(ViewHolder holder, int position) {
        GoodsDetailActEntry entry = getItem(position);
        // Dispatch is on the holder's class rather than the type number; a holder of any other
        // class is left untouched.
        if (holder instanceof ActRedBagHolder) {
            ActRedBagHolder actRedBagHolder = (ActRedBagHolder) holder;
            // The saving is formatted as a number, placed into the redbag_save_desc string and
            // rendered as HTML, so markup in that resource shows as styled text.
            actRedBagHolder.tvName.setText(Html.fromHtml(mContext.getString(R.string.redbag_save_desc, NumberFormatUtils.formatNumber(entry.getRedbagSave()))));
        } else if (holder instanceof ActCouponHolder) {
            ActCouponHolder actCouponHolder = (ActCouponHolder) holder;
            // Holders are reused, so old chips are removed first; without this each rebind would
            // append to the chips of the previously bound entry.
            actCouponHolder.flowCoupon.removeAllViews();

            List<GoodsDetailEntry.DataBean.CouponBean> couponBeans = entry.getCouponBeans();
            for (GoodsDetailEntry.DataBean.CouponBean coupon : couponBeans) {

                // Inflated with the FlowLayout as parent but not attached, so the layout's root
                // attributes resolve; it is added below once its own params are set.
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_goods_coupon, actCouponHolder.flowCoupon, false);
                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                        FlowLayout.LayoutParams.WRAP_CONTENT);
                // A 5dp right margin separates neighbouring chips in the flow.
                layoutParams.setMargins(0, 0,
                        DensityUtils.dp2px(mContext, 5.0F), 0);
                textView.setLayoutParams(layoutParams);
                textView.setText(coupon.getCou_name());
                actCouponHolder.flowCoupon.addView(textView);
            }
        } else if (holder instanceof ActPromotionHolder) {

            ActPromotionHolder actPromotionHolder = (ActPromotionHolder) holder;
            // Same clear-then-rebuild pattern as the coupon row, using the promotion chip layout
            // and each promotion's name.
            actPromotionHolder.flowPromotion.removeAllViews();
            List<GoodsDetailEntry.DataBean.PromotionBean> promotionBeans = entry.getPromotionBeans();
            for (GoodsDetailEntry.DataBean.PromotionBean promotion : promotionBeans) {

                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_goods_promotion, actPromotionHolder.flowPromotion, false);
                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                        FlowLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, DensityUtils.dp2px(mContext, 5.0F), 0);
                textView.setLayoutParams(layoutParams);
                textView.setText(promotion.getName());
                actPromotionHolder.flowPromotion.addView(textView);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        GoodsDetailActEntry entry = getItem(position);
        // The entry's type is returned unchanged and is what createViewHolder2 receives as
        // viewType.
        return entry.getType();
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // 0 gives the red-bag layout, 1 the coupon layout, and every other value, including
        // negatives, the promotion layout.
        if (viewType == 0) {
            return new ActRedBagHolder(LayoutInflater.from(mContext).inflate(R.layout.item_act_red_bag, parent, false));
        } else if (viewType == 1) {
            return new ActCouponHolder(LayoutInflater.from(mContext).inflate(R.layout.item_act_coupon, parent, false));
        } else {
            return new ActPromotionHolder(LayoutInflater.from(mContext).inflate(R.layout.item_act_promotion, parent, false));
        }
    }


    static
    class ActRedBagHolder extends ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor from the item_act_red_bag layout.
         */
        @BindView(R.id.tv_name)
        TextView tvName;

        ActRedBagHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static
    class ActCouponHolder extends ViewHolder {
        @BindView(R.id.flow_coupon)
        FlowLayout flowCoupon;

        ActCouponHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static
    class ActPromotionHolder extends ViewHolder {
        @BindView(R.id.flow_promotion)
        FlowLayout flowPromotion;

        ActPromotionHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
