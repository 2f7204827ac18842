/*
 * Reserves position 0 for a header view given through setHeader, and gives every other position a
 * holder made from the item_goodslist layout. The row count is the data size plus one for the
 * header. showViewHolder checks the row type but fills nothing for either type.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;

public class HomeGoodsListAdapter extends BaseAdapter<String> {

    /**
     * Row type of position 0 only. createViewHolder2 wraps the stored header view for it.
     */
    private static final int TYPE_HEADER = 0;
    /**
     * Row type of every position after the header. It falls into the default branch of
     * createViewHolder2.
     */
    private static final int TYPE_ITEM = 1;
    private View header;
    public HomeGoodsListAdapter(Context context) {
        super(context);
    }

    class GoodsItemHolder extends BaseHolder{


        public GoodsItemHolder(View itemView) {
            super(itemView);
        }
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * Must be called before the list creates the header holder, since createViewHolder2 wraps
     * whatever view is stored at that moment.
     */
    public void setHeader(View v) {
        header = v;
    }

    @Override
    protected void showViewHolder(ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                break;
            case TYPE_ITEM:
                break;
        }
    }

    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        BaseHolder baseHolder = null;
        switch (viewType) {
            case TYPE_HEADER: {
                baseHolder = new BaseHolder(header);
                break;
            }
            default: {
                View item = LayoutInflater.from(mContext).inflate(R.layout.item_goodslist, parent, false);
                baseHolder = new GoodsItemHolder(item);
                break;
            }
        }
        return baseHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }
    @Override
    public int getItemCount() {
        // Counts one extra row for the header. Three strings give four rows, with the header at 0
        // and items at positions 1 to 3.
        return mDatas.size() + 1;
    }




}
