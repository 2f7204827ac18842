/*
 * Renders ExprienceListEntry.DataBean records as rows of name, signed amount and time.
 * showViewHolder builds the name from the source description plus either the order number or the
 * mobile, depending on the source. It signs and colours the amount from dealType and formats
 * createTime through DateUtils. createViewHolder2 inflates item_exprience, and the ViewHolder
 * binds its three text views via ButterKnife.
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
import com.miverio.tools.utils.DateUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.ExprienceListEntry;

public class ExprienceListAdapter extends BaseAdapter<ExprienceListEntry.DataBean> {
    public ExprienceListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ViewHolder){
            ViewHolder holder = (ViewHolder)viewHolder;
            ExprienceListEntry.DataBean item = getItem(i);
            // Sources 0 and 1 append the order number, so description "X" with order "123" gives
            // "X-123". Any other source appends the mobile instead.
            if (item.getSource() == 0 || item.getSource() == 1){
                holder.tvName.setText(item.getSourceDesc()+"-"+item.getOrderSn());
            }else {
                holder.tvName.setText(item.getSourceDesc()+"-"+item.getMobile());
            }

            // dealType 0 shows a red "+" amount and every other value a green "-" one. The sign
            // comes only from dealType, and the value is formatted as given.
            if (item.getDealType() == 0){
                holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_red));
                holder.tvMoney.setText("+"+ NumberFormatUtils.formatNumber(item.getExperienceValue()));
            }else {
                holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_green));
                holder.tvMoney.setText("-"+NumberFormatUtils.formatNumber(item.getExperienceValue()));
            }
            holder.tvDate.setText(DateUtils.formatDateTime(item.getCreateTime()));
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_exprience,viewGroup,false));
    }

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
