/*
 * Binds coupon-center entries to rows that show an amount or tip text, a name, a description with
 * the claim deadline, and an optional receive button. createViewHolder2 inflates
 * item_coupon_center into the nested ViewHolder, and showViewHolder fills it for each position. A
 * receive tap goes to whatever OnCouponReceiveListener is set at the moment of the tap, so setting
 * one after rows are bound still takes effect.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.utils.DateUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.CouponCenterEntry;

public class CouponCenterAdapter extends BaseAdapter<CouponCenterEntry.CouponListBean> {

    /**
     * May stay null, in which case receive taps are ignored.
     */
    private OnCouponReceiveListener onCouponReceiveListener;

    public CouponCenterAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder viewHolder, int position) {
        CouponCenterEntry.CouponListBean item = getItem(position);
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // With random type 3, left_title is shown as plain tip text. Otherwise it becomes the
            // amount inside RMB_yuan, and an empty or null left_title is replaced by "0" so the
            // row shows a zero amount rather than a blank one.
            if (item.getRandom_type() == 3) {
                holder.tvCouponTips.setVisibility(View.VISIBLE);
                holder.tvCouponMoney.setVisibility(View.GONE);
                holder.tvCouponTips.setText(item.getLeft_title());
            } else {
                holder.tvCouponMoney.setVisibility(View.VISIBLE);
                holder.tvCouponTips.setVisibility(View.GONE);
                holder.tvCouponMoney.setText(mContext.getString(R.string.RMB_yuan, TextUtils.isEmpty(item.getLeft_title()) ? "0" : item.getLeft_title()));
            }

            // Only an is_take value of 1 shows the receive button; every other value hides it.
            if (item.getIs_take() == 1) {
                holder.tvReceiveCoupon.setVisibility(View.VISIBLE);
            } else {
                holder.tvReceiveCoupon.setVisibility(View.GONE);
            }
            holder.tvCouponName.setText(item.getCou_name());
            // get_end_time is parsed by DateUtils.parseTime, reformatted as yyyy-MM-dd, and placed
            // after left_msg in the coupon_center_desc string.
            holder.tvCouponDesc.setText(mContext.getString(R.string.coupon_center_desc, item.getLeft_msg(),DateUtils.formatTime(DateUtils.parseTime(item.getGet_end_time()),"yyyy-MM-dd")));

            // The lambda captures this row's item, so the listener receives the bean shown in the
            // tapped row.
            holder.tvReceiveCoupon.setOnClickListener(view -> {
                if(onCouponReceiveListener!=null){
                    onCouponReceiveListener.onReceiveCoupon(item);
                }
            });
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_coupon_center, parent, false));
    }

    /**
     * This class shares its simple name with the library ViewHolder, which is why that type is
     * written fully qualified elsewhere in this class.
     */
    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.tv_coupon_money)
        TextView tvCouponMoney;
        @BindView(R.id.tv_coupon_tips)
        TextView tvCouponTips;
        @BindView(R.id.tv_receive_coupon)
        TextView tvReceiveCoupon;
        @BindView(R.id.tv_coupon_name)
        TextView tvCouponName;
        @BindView(R.id.tv_coupon_desc)
        TextView tvCouponDesc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnCouponReceiveListener(OnCouponReceiveListener onCouponReceiveListener) {
        this.onCouponReceiveListener = onCouponReceiveListener;
    }

    public interface OnCouponReceiveListener{
        void onReceiveCoupon(CouponCenterEntry.CouponListBean item);
    }
}
