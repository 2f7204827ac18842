/*
 * Shows a comment's image URLs as tiles whose height is a third of the screen width less margins,
 * and reports taps with the tapped URL. It can only be created from inside this package. There,
 * CommentsAdapter gives each comment row one of these as the adapter of its three-column grid.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.utils.ImageUtil;

public class CommentImagesAdapter extends BaseAdapter<String>{

    CommentImagesAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(final ViewHolder holder, final int position) {
        final String item = getItem(position);
        if (holder instanceof CommentImageHolder){
            CommentImageHolder mHolder = (CommentImageHolder) holder;

            // Only the height is set here; the width is left to the layout and its parent grid.
            // The height is the screen width minus 60dp, divided by 3. With 1080 pixels and dp2px
            // giving 180, that is 900 / 3.0 = 300 pixels.
            int w = (int) ((ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 60.0F)) / 3.0);
            mHolder.nivComment.getLayoutParams().height = w;

            ImageUtil.getInstance().loadNormalImage(mContext, item, 6, mHolder.nivComment);

            // A tap forwards the bind-time position and URL to the click listener that
            // CommentsAdapter sets, if any.
            mHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, position, item);
                }
            });
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new CommentImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment_image, parent, false));
    }

    static class CommentImageHolder extends ViewHolder {

        @BindView(R.id.niv_comment)
        ImageView nivComment;

        CommentImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
