/*
 * Lists the promotions of a goods detail, one row each with a name, a description and an optional
 * arrow. createViewHolder2 inflates the row layout, and ButterKnife binds its views into the
 * nested ViewHolder. showViewHolder fills those views from the item at the given position. It also
 * forwards a tap on the whole row to the inherited item click listener, passing the row view, the
 * position and the item.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.GoodsDetailEntry;

public class GoodsPromotionsAdapter extends BaseAdapter<GoodsDetailEntry.DataBean.PromotionBean> {

    public GoodsPromotionsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(final com.miverio.tools.adapter.ViewHolder holder, final int position) {
        final GoodsDetailEntry.DataBean.PromotionBean item = getItem(position);
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvName.setText(item.getName());
            viewHolder.tvDesc.setText(item.getDesc());
            // The arrow appears only when url_to_app is non-empty; INVISIBLE rather than GONE
            // keeps its layout space, so rows with and without a link line up the same.
            if (!TextUtils.isEmpty(item.getUrl_to_app())) {
                viewHolder.imgRightArrow.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgRightArrow.setVisibility(View.INVISIBLE);
            }
            // mOnItemClickListener is read when the tap happens, not at bind time, so a listener
            // set after binding still receives the event, and a null one makes the tap a no-op.
            viewHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position, item);
                }
            });
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_promotion2, parent, false));
    }

    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.img_right_arrow)
        ImageView imgRightArrow;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
