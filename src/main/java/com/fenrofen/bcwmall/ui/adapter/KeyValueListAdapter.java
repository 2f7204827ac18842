/*
 * Shows key/value pairs in rows of item_key_value. The copy button appears only on the row whose
 * key is exactly "订单编号", and tapping it puts that row's value on the clipboard and shows a toast.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.fenrofen.bcwmall.entity.KeyValueItemEntry;
import com.fenrofen.bcwmall.utils.CommonUtil;

public class KeyValueListAdapter extends BaseAdapter<KeyValueItemEntry> {
    public KeyValueListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(ViewHolder viewHolder, int i) {
        final KeyValueItemEntry item = getItem(i);

        if(viewHolder instanceof KeyValueHolder){
            KeyValueHolder holder = (KeyValueHolder) viewHolder;

            holder.tvKey.setText(item.getKey());
            holder.tvValue.setText(item.getValue());

            // The match is exact string equality. Visibility is set in both branches, so a
            // recycled holder never keeps a copy button from another row.
            if(item.getKey().equals("订单编号")){
                holder.tvCopy.setVisibility(View.VISIBLE);
            }else{
                holder.tvCopy.setVisibility(View.GONE);
            }

            // The listener is set on every row, but only a visible button can be tapped, and it
            // copies the value captured at bind time.
            holder.tvCopy.setOnClickListener(view -> {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip carries the label "order_sn" and the value as plain text, and replaces
                // the current primary clip.
                ClipData mClipData = ClipData.newPlainText("order_sn", item.getValue());
                cm.setPrimaryClip(mClipData);
                CommonUtil.showToast(mContext,"订单编号已复制");

            });
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup viewGroup, int i) {
        return new KeyValueHolder(LayoutInflater.from(mContext).inflate(R.layout.item_key_value, viewGroup, false));
    }

    static class KeyValueHolder extends  ViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_copy)
        TextView tvCopy;

        KeyValueHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
