/*
 * Lists red-bag records in rows with a name, date, description and signed amount. The type passed
 * to the constructor is fixed for the adapter's lifetime and decides how every row is styled. With
 * type 1, rows show a validity window and a red amount with a plus sign. Any other type shows an
 * order number and a green amount with a minus sign.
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
import com.fenrofen.bcwmall.entity.RedBagsEntry;

public class RedBagListAdapter extends BaseAdapter<RedBagsEntry.DataBean.ListBean> {
    /**
     * Only the value 1 is checked; every other value takes the order-number, minus-sign styling.
     */
    private int type;

    public RedBagListAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder holder, int position) {
        // The check skips binding for holders of any other class.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final RedBagsEntry.DataBean.ListBean model = getItem(position);
            viewHolder.tvName.setText(model.getDemo());
            viewHolder.tvDate.setText(model.getCreate_time());
            // For example, an amount that formats as "5" shows as "+5" in red when type is 1 and
            // as "-5" in green otherwise. Colour and text are both set in each branch, so a
            // recycled holder never keeps the other style.
            if (type == 1) {
                viewHolder.tvDesc.setText(mContext.getString(R.string.red_bag_start_end, model.getStart_time(),model.getEnd_time()));
                viewHolder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_red));
                viewHolder.tvMoney.setText("+" + NumberFormatUtils.formatNumber(model.getMoney()));
            } else {
                viewHolder.tvDesc.setText(mContext.getString(R.string.red_bag_order_sn, model.getOrder_sn()));
                viewHolder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_green));
                viewHolder.tvMoney.setText("-" + NumberFormatUtils.formatNumber(model.getMoney()));
            }
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // Rows come from item_red_bag, which must contain the four ids the nested holder binds.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_bag, parent, false));
    }


    /**
     * Named ViewHolder, so it hides the base class of the same name inside this adapter; that is
     * why the base type is written fully qualified in the method signatures.
     */
    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
