/*
 * Shows a list of goods coupons and lets the user claim one. createViewHolder2 inflates a coupon
 * row, whose views ButterKnife binds into the nested ViewHolder. A full bind through
 * showViewHolder and a partial refresh carrying the "goodsCoupon" payload both end in
 * loadGoodsCoupon. That method fills in the amount, threshold, name, validity text and claim
 * state. Taps on the claim button go to the listener given to setOnCouponClickListener, read at
 * click time, so it can be set or replaced after rows are bound.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.GoodsCouponsEntry;

import java.util.List;

public class GoodsCouponsAdapter extends BaseAdapter<GoodsCouponsEntry.DataBean> {
    /**
     * Optional; while null, taps on the claim button do nothing.
     */
    private OnCouponClickListener onCouponClickListener;
    public GoodsCouponsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull final com.miverio.tools.adapter.ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, which is left to the base class.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        // Partial refresh: only rebind the coupon when the "goodsCoupon" payload is present
        for (Object payload : payloads) {
            // String.valueOf turns a null payload into "null", so null entries are skipped rather
            // than throwing; other payloads leave the row untouched, and repeated "goodsCoupon"
            // entries rebind it repeatedly.
            if ("goodsCoupon".equals(String.valueOf(payload))) {
                loadGoodsCoupon(holder, position);
            }
        }
    }

    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder holder, int position) {
        loadGoodsCoupon(holder, position);
    }

    private void loadGoodsCoupon(com.miverio.tools.adapter.ViewHolder holder, int position) {
        final GoodsCouponsEntry.DataBean item = getItem(position);
        // A holder of any other type gets no data and no click listener.
        if (holder instanceof ViewHolder) {
            final ViewHolder coupon = (ViewHolder) holder;
            coupon.tvName.setText(item.getCou_name());
            coupon.tvMoney.setText(NumberFormatUtils.formatNumber(item.getUse_money()));
            coupon.tvLimit.setText(mContext.getString(R.string.coupon_limit, NumberFormatUtils.formatNumber(item.getUse_limit())));
            // coupon_type 0 shows a fixed window built from use_start_time and use_end_time; any
            // other value shows the relative term in use_term.
            if (item.getCoupon_type() == 0) {
                coupon.tvDate.setText(mContext.getString(R.string.coupon_date1, item.getUse_start_time(), item.getUse_end_time()));
            } else {
                coupon.tvDate.setText(mContext.getString(R.string.coupon_date2, item.getUse_term()));
            }
            // is_get 0 means not yet claimed, so the claim button shows and the claimed mark
            // hides; any non-zero value swaps the two.
            if (item.getIs_get() == 0) {
                coupon.tvCouponClick.setVisibility(View.VISIBLE);
                coupon.imgCouponGeted.setVisibility(View.GONE);
            } else {
                coupon.tvCouponClick.setVisibility(View.GONE);
                coupon.imgCouponGeted.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on every bind so that the item it captures matches the
            // row's current position after the holder is recycled.
            coupon.tvCouponClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCouponClickListener!=null){
                        onCouponClickListener.onCouponClick(item);
                    }
                }
            });
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_coupon2, parent, false));
    }

    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_limit)
        TextView tvLimit;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.img_coupon_geted)
        ImageView imgCouponGeted;
        @BindView(R.id.tv_coupon_click)
        TextView tvCouponClick;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener) {
        this.onCouponClickListener = onCouponClickListener;
    }

    public interface OnCouponClickListener{
       void onCouponClick(GoodsCouponsEntry.DataBean item);
    }
}
