/*
 * Binds coupon entries into list rows in one of two styles: an orange style for active coupons and
 * a grey style for used or expired ones. The constructor's type picks the style for every row: 3
 * means grey, and any other value means orange. createViewHolder2 inflates item_coupon into a
 * CouponsHolder, whose fields Butter Knife fills. showViewHolder then sets the colors, badge,
 * texts and badge click on that holder for each position.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.CouponsEntry;
import com.fenrofen.bcwmall.utils.ActionUtil;

public class CouponAdapter extends BaseAdapter<CouponsEntry.DataBean> {

    /**
     * Fixed for the adapter's lifetime and only ever compared against 3, both when styling rows
     * and when deciding whether a badge click navigates.
     */
    private int type;

    public CouponAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void showViewHolder(ViewHolder viewHolder, int position) {
        CouponsEntry.DataBean item = getItem(position);
        // Holders of any other class are left untouched, so only rows created by createViewHolder2
        // receive data.
        if (viewHolder instanceof CouponsHolder) {
            CouponsHolder couponsHolder = (CouponsHolder) viewHolder;
            // Both branches set every text color, the time background and the badge visibility, so
            // a recycled holder does not keep the other style's colors.
            if (type != 3) {
                couponsHolder.tvRule.setTextColor(mContext.getResources().getColor(R.color.color_orange));
                couponsHolder.tvVipOwn.setTextColor(mContext.getResources().getColor(R.color.color_orange));
                couponsHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_orange));
                couponsHolder.tvCouponMoney.setTextColor(mContext.getResources().getColor(R.color.color_orange));
                couponsHolder.tvTime.setBackgroundResource(R.drawable.sp_round10_gradient_orange);
                // In the orange style the badge acts as a go-to-use button, and it is hidden when
                // the coupon has no target url.
                if (TextUtils.isEmpty(item.getUrl_to_use())) {
                    couponsHolder.imgType.setVisibility(View.GONE);
                } else {
                    couponsHolder.imgType.setVisibility(View.VISIBLE);
                    couponsHolder.imgType.setImageResource(R.drawable.ic_coupon_direct);
                }
            } else {
                couponsHolder.tvRule.setTextColor(mContext.getResources().getColor(R.color.color_black5));
                couponsHolder.tvVipOwn.setTextColor(mContext.getResources().getColor(R.color.color_black5));
                couponsHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_black5));
                couponsHolder.tvCouponMoney.setTextColor(mContext.getResources().getColor(R.color.color_black5));
                couponsHolder.imgType.setVisibility(View.VISIBLE);
                couponsHolder.tvTime.setBackgroundResource(R.drawable.sp_round10_gradient_gray);
                // Status 1 shows the used badge and status 2 the expired one; any other status
                // sets no image here.
                if (item.getStatus() == 1) {
                    couponsHolder.imgType.setImageResource(R.drawable.ic_coupon_used);
                } else if (item.getStatus() == 2) {
                    couponsHolder.imgType.setImageResource(R.drawable.ic_coupon_expired);
                }
            }
            couponsHolder.tvTitle.setText(item.getType_name());
            couponsHolder.tvRule.setText(item.getLabel_name());
            // Random type 3 hides the amount and shows the tvVipOwn label instead. Otherwise the
            // amount is passed through NumberFormatUtils.formatNumber and inserted into the
            // RMB_yuan string.
            if (item.getRandom_type() == 3) {
                couponsHolder.tvCouponMoney.setVisibility(View.GONE);
                couponsHolder.tvVipOwn.setVisibility(View.VISIBLE);
            } else {
                couponsHolder.tvCouponMoney.setVisibility(View.VISIBLE);
                couponsHolder.tvVipOwn.setVisibility(View.GONE);
                couponsHolder.tvCouponMoney.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getType_money())));
            }

            // label_limit_date receives the item's start date as its first argument and its end
            // date as its second.
            couponsHolder.tvTime.setText(String.format(mContext.getString(R.string.label_limit_date), item.getUse_start_date(), item.getUse_end_date()));
            // The listener is replaced on every bind and captures this row's item. With type 3 a
            // tap does nothing, and in the orange style the badge can only be tapped when a url
            // exists, because otherwise it is GONE.
            couponsHolder.imgType.setOnClickListener(view -> {
                if (type != 3) {
                    ActionUtil.go(mContext, item.getUrl_to_use());
                }
            });
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // With the parent passed, the root's layout_ attributes in item_coupon are applied against
        // the list.
        return new CouponsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_coupon, parent, false));
    }

    /**
     * The fields are assigned by ButterKnife.bind in the constructor, so they are set once
     * construction returns.
     */
    static class CouponsHolder extends ViewHolder {
        @BindView(R.id.tv_coupon_money)
        TextView tvCouponMoney;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_rule)
        TextView tvRule;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.tv_vip_own)
        TextView tvVipOwn;

        CouponsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
