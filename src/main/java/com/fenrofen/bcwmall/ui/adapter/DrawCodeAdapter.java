/*
 * Shows a list of DrawCodeListBean entries, each row with the code text, an avatar image and a
 * label picked from the entry's type. BaseAdapter calls createViewHolder2 to inflate item_lot_code
 * and showViewHolder to fill the row. The ViewHolder binds its views through ButterKnife when it
 * is constructed.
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
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.LotDetailEntry;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.CircleImageView;

public class DrawCodeAdapter extends BaseAdapter<LotDetailEntry.DrawCodeListBean> {
    public DrawCodeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder viewHolder, int i) {
        LotDetailEntry.DrawCodeListBean item = getItem(i);
        // A holder of any other class is left untouched.
        if (viewHolder instanceof ViewHolder){
            ViewHolder holder = (ViewHolder)viewHolder;
            // Types 2 and 1 each get their own label. Any other value, including 0, falls through
            // to the third label.
            if (item.getType() == 2){
                holder.tvLotLabel.setText("参与获得");
            }else if (item.getType() == 1){
                holder.tvLotLabel.setText("分享获得");
            }else {
                holder.tvLotLabel.setText("助力");
            }

            holder.tvLotCode.setText(item.getCode());
            // The avatar loads through the shared ImageUtil instance, using the context inherited
            // as mContext.
            ImageUtil.getInstance().loadNormalImage(mContext,item.getAvatar(),holder.rivAvatar);
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_lot_code,viewGroup,false));
    }

    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.tv_lot_code)
        TextView tvLotCode;
        @BindView(R.id.tv_lot_label)
        TextView tvLotLabel;
        @BindView(R.id.riv_avatar)
        CircleImageView rivAvatar;
        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through DrawCodeAdapter$ViewHolder_ViewBinding. The
            // returned Unbinder is not kept, so the views stay bound for the holder's lifetime.
            ButterKnife.bind(this,view);
        }
    }


}
