/*
 * Shows refund progress steps as a timeline, one RefundDetailEntry.RefundProcessEntry per row with
 * its state, creation time and description. createViewHolder2 inflates item_return_process.
 * showViewHolder picks which indicator layout a row shows by whether that row is the last in the
 * list.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.RefundDetailEntry;

public class RefundProcessAdapter extends BaseAdapter<RefundDetailEntry.RefundProcessEntry> {

    public RefundProcessAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(ViewHolder holder, int position) {
        RefundDetailEntry.RefundProcessEntry refundProcessEntry = getItem(position);
        if(holder instanceof LogisticsViewHolder) {
            LogisticsViewHolder logisticsViewHolder = (LogisticsViewHolder)holder;
            // The last row shows llIndicatorBottom and all others show llIndicatorOther. With
            // three items, positions 0 and 1 get the other indicator and position 2 the bottom
            // one, and a single item counts as last. Both layouts are set on every bind because
            // holders are recycled.
            if (position == getItemCount() - 1) {
                logisticsViewHolder.llIndicatorBottom.setVisibility(View.VISIBLE);
                logisticsViewHolder.llIndicatorOther.setVisibility(View.GONE);
            } else {
                logisticsViewHolder.llIndicatorBottom.setVisibility(View.GONE);
                logisticsViewHolder.llIndicatorOther.setVisibility(View.VISIBLE);
            }
            logisticsViewHolder.tvState.setText(refundProcessEntry.getState());
            logisticsViewHolder.tvDate.setText(refundProcessEntry.getCreate_time());
            logisticsViewHolder.tvDescription.setText(refundProcessEntry.getDescription());
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new LogisticsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_return_process, parent, false));
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are filled by ButterKnife.bind.
     */
    static class LogisticsViewHolder extends ViewHolder {
        @BindView(R.id.ll_indicator_bottom)
        LinearLayout llIndicatorBottom;
        @BindView(R.id.ll_indicator_other)
        LinearLayout llIndicatorOther;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_description)
        TextView tvDescription;

        LogisticsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
