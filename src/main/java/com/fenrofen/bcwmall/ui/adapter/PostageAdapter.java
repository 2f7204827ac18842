/*
 * Shows postage lines while confirming an order. Each row holds a name and the amount formatted as
 * yuan. createViewHolder2 inflates item_postage with a bound holder, and each bind only sets the
 * two texts. Rows have no click handling.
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
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.OrderConfirmEntry;

public class PostageAdapter extends BaseAdapter<OrderConfirmEntry.PostageBean> {
    public PostageAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder viewHolder, int i) {
        // The item is fetched before the type check, so the position must be within the adapter's
        // data.
        final OrderConfirmEntry.PostageBean item = getItem(i);
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;

            holder.tvName.setText(item.getName());
            // The formatted amount fills the single placeholder of RMB_yuan.
            holder.tvAmount.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getAmount())));
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_postage, viewGroup, false));
    }

    /**
     * Named like the library holder, so the library type is written fully qualified throughout
     * this file.
     */
    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
