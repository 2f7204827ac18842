/*
 * Shows a list of image URLs as square tiles, sized so four fit across the screen width less a
 * margin. Taps are reported to the base class's item click listener together with the tapped URL.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.utils.ImageUtil;

public class CommentImageAdapter extends BaseAdapter<String> {

    public CommentImageAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(final ViewHolder holder, final int position) {
        final String item = getItem(position);
        if (holder instanceof CommentImageViewHolder) {
            CommentImageViewHolder commentViewHolder = (CommentImageViewHolder) holder;

            // Side length is the screen width minus 39dp, divided by 4 and truncated. With a
            // 1080-pixel screen and dp2px giving 117, that is 963 / 4.0 = 240.75, so 240 pixels
            // for both width and height, which makes each tile square.
            final int w = (int) ((ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 39.0F)) / 4.0);
            commentViewHolder.rlContent.getLayoutParams().width = w;
            commentViewHolder.rlContent.getLayoutParams().height = w;

            ImageUtil.getInstance().loadNormalImage(mContext, item, 4, commentViewHolder.nivPic);
            // The lambda captures position and item as they were at bind time and passes them,
            // with the row view, to mOnItemClickListener if one is set.
            commentViewHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, position, item);
                }
            });
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new CommentImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_filter_image2, parent, false));
    }

    /**
     * Static nested holder, so it keeps no reference to the adapter; ButterKnife.bind fills both
     * fields from the row view.
     */
    static class CommentImageViewHolder extends ViewHolder {

        @BindView(R.id.niv_pic)
        ImageView nivPic;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        CommentImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
