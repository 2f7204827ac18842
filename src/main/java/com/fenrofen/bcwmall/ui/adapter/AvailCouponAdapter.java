/*
 * Lists the coupons a user can pick, plus a "no coupon" entry, and marks which one is selected.
 * Each entry's userCouponId doubles as its view type: getItemViewType returns it,
 * createViewHolder2 builds a NoneCouponHolder for -1 and an AvailableCouponHolder for any other
 * id, and showViewHolder fills whichever holder it gets. The selection is fixed at construction in
 * currentCouponId and compared against each row's id. Taps pass the entry to the inherited item
 * listener instead of changing the selection here.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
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
import com.miverio.tools.utils.DateUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.AvailableCouponEntry;

public class AvailCouponAdapter extends BaseAdapter<AvailableCouponEntry> {
    /**
     * User coupon id shown as checked; -1 checks the "no coupon" row. It is set only in the
     * constructor.
     */
    private int currentCouponId;

    public AvailCouponAdapter(Context context, int couponId) {
        super(context);
        this.currentCouponId = couponId;
    }

    @Override
    protected void showViewHolder(ViewHolder viewHolder, int position) {
        AvailableCouponEntry entry = getItem(position);
        if (viewHolder instanceof AvailableCouponHolder) {
            AvailableCouponHolder holder = (AvailableCouponHolder) viewHolder;
            // A free-shipping coupon (flag 1) hides the money block and shows the tips text; any
            // other value shows the formatted amount instead. Both branches set both visibilities,
            // so a recycled row never keeps the other layout.
            if (entry.getIsFreeShippingOn() == 1) {
                holder.llCouponMoney.setVisibility(View.GONE);
                holder.tvCouponTips.setVisibility(View.VISIBLE);
            } else {
                holder.llCouponMoney.setVisibility(View.VISIBLE);
                holder.tvCouponTips.setVisibility(View.GONE);
                holder.tvCouponMoney.setText("" + NumberFormatUtils.formatNumber(entry.getCouponMoney()));
            }
            holder.tvCouponName.setText(entry.getCouponName());
            // The description is the formatted end date followed by the suffix for "expires".
            holder.tvCouponDesc.setText(DateUtils.formatDate(entry.getUseEndTime()) + "到期");
            // Example: with currentCouponId 12, the row whose userCouponId is 12 gets the checked
            // icon and every other coupon row gets the empty one.
            if(entry.getUserCouponId() == currentCouponId){
                holder.imgChoice.setImageResource(R.drawable.ic_checked_v2);
            }else {
                holder.imgChoice.setImageResource(R.drawable.ic_check_empty);
            }
            // A tap only reports the bound position and entry. The checked mark does not move
            // here, since currentCouponId never changes after construction.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, position, entry);
                }
            });

        } else if(viewHolder instanceof NoneCouponHolder){
            NoneCouponHolder holder = (NoneCouponHolder) viewHolder;
            // The "no coupon" row is checked only when no coupon is selected, which keeps exactly
            // one kind of row marked.
            if(currentCouponId == -1){
                holder.imgChoice.setImageResource(R.drawable.ic_checked_v2);
            }else {
                holder.imgChoice.setImageResource(R.drawable.ic_check_empty);
            }
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, position, entry);
                }
            });
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // -1 is the id carried by the "no coupon" entry, which reaches here through
        // getItemViewType.
        if (viewType == -1) {
            return new NoneCouponHolder(LayoutInflater.from(mContext).inflate(R.layout.item_none_coupon, parent, false));
        } else {
            return new AvailableCouponHolder(LayoutInflater.from(mContext).inflate(R.layout.item_available_coupon, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every coupon id is returned as its own view type; createViewHolder2 only distinguishes
        // -1 from the rest.
        return getItem(position).getUserCouponId();
    }

    static class AvailableCouponHolder extends ViewHolder {
        @BindView(R.id.ll_coupon_money)
        LinearLayout llCouponMoney;
        @BindView(R.id.tv_coupon_money)
        TextView tvCouponMoney;
        @BindView(R.id.tv_coupon_tips)
        TextView tvCouponTips;
        @BindView(R.id.tv_coupon_name)
        TextView tvCouponName;
        @BindView(R.id.tv_coupon_desc)
        TextView tvCouponDesc;
        @BindView(R.id.img_choice)
        ImageView imgChoice;

        AvailableCouponHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class NoneCouponHolder extends ViewHolder {
        @BindView(R.id.img_choice)
        ImageView imgChoice;

        NoneCouponHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
