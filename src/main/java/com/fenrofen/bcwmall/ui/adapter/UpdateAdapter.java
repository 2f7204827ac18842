/*
 * Lists update description strings, one per row, and numbers each row with a badge. Rows are built
 * in createViewHolder2, where ButterKnife fills the holder's fields from the item layout.
 * showViewHolder then writes the row number and the text. Holders of any other class are skipped
 * and left unbound.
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
import com.miverio.tools.badgeview.FillBadgeView;
import com.fenrofen.bcwmall.R;

public class UpdateAdapter extends BaseAdapter<String> {
    public UpdateAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder holder, int position) {
        if (holder instanceof UpdateHolder) {
            UpdateHolder updateHolder = (UpdateHolder) holder;
            // The badge counts from 1: position 0 shows "1" and position 4 shows "5".
            updateHolder.badgeNumber.setText(String.valueOf(position + 1));
            updateHolder.tvContent.setText(getItem(position));
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new UpdateHolder(LayoutInflater.from(mContext).inflate(R.layout.item_update_desc, parent, false));
    }

    static class UpdateHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.badge_number)
        FillBadgeView badgeNumber;
        @BindView(R.id.tv_content)
        TextView tvContent;


        /**
         * Both fields are package-private, which the binding class in this package can still
         * assign; the Unbinder from ButterKnife.bind is not kept.
         */
        UpdateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
