/*
 * Binds one income entry per row. createViewHolder2 inflates item_income, and ButterKnife fills
 * the holder's fields. showViewHolder then writes the entry's info, creation time and commission
 * into them.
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
import com.fenrofen.bcwmall.entity.IncomeListEntry;

public class IncomeListAdapter extends BaseAdapter<IncomeListEntry.PageResultBean.DataBean> {


    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder viewHolder, int i) {
        // Rows whose holder is not this ViewHolder type are left untouched.
        if(viewHolder instanceof ViewHolder){
            ViewHolder holder = (ViewHolder) viewHolder;

            IncomeListEntry.PageResultBean.DataBean item = getItem(i);

            holder.tvName.setText(item.getInfo());
            holder.tvDate.setText(item.getCreateTime());
            // The commission always gets a leading plus sign, followed by whatever formatNumber
            // returns for it.
            holder.tvMoney.setText("+"+ NumberFormatUtils.formatNumber(item.getCommission()));
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_income, viewGroup, false));
    }

    public IncomeListAdapter(Context context) {
        super(context);
    }

    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder{

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view){
             super(view);
             // ButterKnife.bind fills the @BindView fields through
             // IncomeListAdapter$ViewHolder_ViewBinding, so they are set before showViewHolder
             // reads them.
             ButterKnife.bind(this,view);

        }
    }
}
