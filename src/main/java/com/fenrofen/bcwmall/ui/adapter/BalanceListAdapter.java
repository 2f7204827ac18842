/*
 * Shows balance records in a single row layout, with a description, creation time and amount on
 * each row. Each adapter is built for one direction, chosen by type. showViewHolder uses that type
 * to color and sign every amount the same way: type 0 gives red with a plus sign, and any other
 * value gives green with a minus sign.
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
import com.fenrofen.bcwmall.entity.BalanceListEntry;

public class BalanceListAdapter extends BaseAdapter<BalanceListEntry.DataBean> {

    /**
     * Fixed for each adapter instance; any value other than 0 falls into the minus case.
     */
    private int type; //类型 0-收入  1-支出

    public BalanceListAdapter(Context mContext, int type) {
        super(mContext);
        this.type = type;
    }

    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder viewHolder, int position) {
        // Holders not of this adapter's own ViewHolder type are left unfilled.
        if(viewHolder instanceof ViewHolder){
            ViewHolder holder = (ViewHolder) viewHolder;
            BalanceListEntry.DataBean bean = getItem(position);
            holder.tvName.setText(bean.getDesc());
            holder.tvDate.setText(bean.getCreateTime());
            if(type == 0){
                holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_red));
                // Example: with type 0 and a price of 12.5, the text is "+" followed by
                // formatNumber's text for 12.5, shown in red.
                holder.tvMoney.setText("+"+ NumberFormatUtils.formatNumber(bean.getPrice()));
            }else {
                holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_green));
                holder.tvMoney.setText("-"+NumberFormatUtils.formatNumber(bean.getPrice()));
            }
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_balance, parent, false));
    }


    /**
     * This holder has the same simple name as the base holder class, so the base type is written
     * fully qualified throughout this file.
     */
    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
