/*
 * Shows refund detail rows as key/value text pairs taken from
 * RefundDetailEntry.RefundDetailItemEntry items. createViewHolder2 inflates item_refund_info into
 * a RefundDetailHolder. showViewHolder fills both texts and picks the color of the value.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.RefundDetailEntry;

public class RefundDetailAdapter extends BaseAdapter<RefundDetailEntry.RefundDetailItemEntry> {

    public RefundDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(ViewHolder holder, int position) {
        RefundDetailEntry.RefundDetailItemEntry refundDetailEntry = getItem(position);
        if(holder instanceof RefundDetailHolder) {
            RefundDetailHolder refundDetailHolder = (RefundDetailHolder)holder;
            refundDetailHolder.tvKey.setText(refundDetailEntry.getKey());
            refundDetailHolder.tvValue.setText(refundDetailEntry.getValue());
            // getKey must be non-null here. A key containing 退款金额 shows its value in color_red,
            // and every other key gets color_black2. Setting the color in both branches keeps a
            // recycled row from keeping the red of an earlier item.
            if(refundDetailEntry.getKey().contains("退款金额"))
                refundDetailHolder.tvValue.setTextColor(mContext.getResources().getColor(R.color.color_red));
            else
                refundDetailHolder.tvValue.setTextColor(mContext.getResources().getColor(R.color.color_black2));
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new RefundDetailHolder(LayoutInflater.from(mContext).inflate(R.layout.item_refund_info, parent, false));
    }

    static class RefundDetailHolder extends ViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;

        RefundDetailHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
