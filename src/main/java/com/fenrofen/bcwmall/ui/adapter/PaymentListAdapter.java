/*
 * Lists an order's payment methods as key and value rows: the pay name on the left and its amount
 * formatted as yuan on the right. createViewHolder2 inflates item_key_value with a bound holder,
 * and each bind only sets those two texts. Rows have no click handling.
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
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.OrderInfomationEntry;

public class PaymentListAdapter extends BaseAdapter<OrderInfomationEntry.PayNameListBean> {

    public PaymentListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(ViewHolder viewHolder, final int position) {
        final OrderInfomationEntry.PayNameListBean item = getItem(position);
        // Holders of any other type are left as they are.
        if (viewHolder instanceof PaymentHolder) {
            final PaymentHolder holder = (PaymentHolder) viewHolder;
            holder.tvKey.setText(item.getPayName());
            // The formatted amount is passed as the format argument of RMB_yuan, so that resource
            // needs exactly one placeholder for it.
            holder.tvValue.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getPayValue())));
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached to it.
        return new PaymentHolder(LayoutInflater.from(mContext).inflate(R.layout.item_key_value, parent, false));
    }

    static class PaymentHolder extends ViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;

        PaymentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
