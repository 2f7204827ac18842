/*
 * Shows logistics trace entries, each with its station text and time. Row 0 is drawn in
 * color_green2, for both text and circle tint, and every other row in color_black4. The order of
 * the list therefore decides which step stands out.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.LogisticsEntry;

public class LogisticsProcessAdapter extends BaseAdapter<LogisticsEntry.TracesEntry> {




    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder viewHolder, int i) {
        final LogisticsEntry.TracesEntry item = getItem(i);
        if(viewHolder instanceof LogisticsViewHolder){
            LogisticsViewHolder holder = (LogisticsViewHolder) viewHolder;

            holder.tvDescription.setText(item.getAcceptStation());
            holder.tvDate.setText(item.getAcceptTime());

            // Both branches set all three colours because holders are reused; without the else, a
            // row reused from position 0 would stay green.
            if(i==0){
                holder.tvDescription.setTextColor(mContext.getResources().getColor(R.color.color_green2));
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.color_green2));
                // setColorFilter tints the circle image with the same colour as the text.
                holder.imgCircle.setColorFilter(mContext.getResources().getColor(R.color.color_green2));
            }else{
                holder.tvDescription.setTextColor(mContext.getResources().getColor(R.color.color_black4));
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.color_black4));
                holder.imgCircle.setColorFilter(mContext.getResources().getColor(R.color.color_black4));
            }
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup viewGroup, int i) {
        return new LogisticsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_logistics_process, viewGroup, false));
    }

    public LogisticsProcessAdapter(Context context) {
        super(context);
    }

    static class LogisticsViewHolder extends  com.miverio.tools.adapter.ViewHolder{
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.img_circle)
        ImageView imgCircle;
        /**
         * ButterKnife.bind fills the three fields through
         * LogisticsProcessAdapter$LogisticsViewHolder_ViewBinding, so they are ready before
         * showViewHolder runs.
         */
        LogisticsViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
