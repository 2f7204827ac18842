/*
 * Lists order status lines given as "key:value" strings, each shown as a key and value pair in an
 * item_order_goods_status row. Rows whose key starts with the order-number label also show a copy
 * button. That button puts the value on the clipboard and shows a toast.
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
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.utils.CommonUtil;

public class OrderGoodsStatusAdapter extends BaseAdapter<String> {


    public OrderGoodsStatusAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            String item = getItem(position);
            // Splits at the first colon, so "A:B:C" gives key "A" and value "B:C". Each item must
            // contain a colon: with none, indexOf returns -1 and substring(0,-1) throws.
            String status = item.substring(0,item.indexOf(":"));
            String value = item.substring(item.indexOf(":")+1);
            viewHolder.tvStatusKey.setText(status);
            viewHolder.tvStatusValue.setText(value);
            // The copy button shows only for the order-number key. The GONE branch matters because
            // recycled rows may still be VISIBLE from an earlier bind.
            if (status.startsWith("订单编号")){
                viewHolder.tvCopyOrderSn.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tvCopyOrderSn.setVisibility(View.GONE);
            }
            // The listener is set on every row, even when the button is hidden, and copies this
            // row's value.
            viewHolder.tvCopyOrderSn.setOnClickListener(v -> {
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // "order_sn" is only the clip's label; the copied text is the part after the
                // colon.
                ClipData push = ClipData.newPlainText("order_sn",value);
                clipboardManager.setPrimaryClip(push);
                CommonUtil.showToast(mContext,"订单编号已复制");
            });
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_goods_status,parent,false));
    }

    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder{

        @BindView(R.id.tv_status_key)
        TextView tvStatusKey;
        @BindView(R.id.tv_status_value)
        TextView tvStatusValue;
        @BindView(R.id.tv_copy_order_sn)
        TextView tvCopyOrderSn;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
