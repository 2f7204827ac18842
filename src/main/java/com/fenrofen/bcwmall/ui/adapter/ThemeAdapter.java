/*
 * Shows ImageLinkEntry items as theme banners. createViewHolder2 inflates item_theme into a
 * ThemeItemHolder, whose constructor applies itemHeight to the content container if a height was
 * set. showViewHolder loads each entry's image at 1242x530 through QiniuUtils and Glide, and
 * passes taps to mOnItemClickListener with the position and the entry.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.ImageLinkEntry;
import com.fenrofen.bcwmall.util.QiniuUtils;

import java.util.List;

/**
 * 主题图片
 */
public class ThemeAdapter extends BaseAdapter<ImageLinkEntry> {

    /**
     * -1 means no height was set, and only values above 0 are applied. The height is read only
     * when a holder is created.
     */
    int itemHeight = -1;

    public ThemeAdapter(Context context) {
        super(context);
    }

    public ThemeAdapter(Context context, List<ImageLinkEntry> data) {
        super(context, data);
    }

    /**
     * Call this before holders are created; holders that already exist keep the height they had.
     */
    public void setItemHeight(int height) {
        this.itemHeight = height;
    }

    @Override
    protected void showViewHolder(ViewHolder holder, final int position) {
        final ImageLinkEntry entry = getItem(position);
        if (holder instanceof ThemeItemHolder) {
            final ThemeItemHolder itemHolder = (ThemeItemHolder) holder;
            // Unlike the goods adapters, this one does not check for an empty image name first.
            Glide.with(mContext).load(QiniuUtils.getQiniuUrl(entry.image,1242,530))
                    .placeholder(R.color.blank_white).transition(DrawableTransitionOptions.withCrossFade()).into(itemHolder.ivTheme);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(itemHolder.itemView, position, entry);
                    }
                }
            });
        }
    }

    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and false leaves attaching the row to the caller.
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_theme, parent, false);
        return new ThemeItemHolder(item);
    }

    class ThemeItemHolder extends BaseHolder {

        @BindView(R.id.ll_content)
        public LinearLayout llContent;
        @BindView(R.id.ivTheme)
        public ImageView ivTheme;


        public ThemeItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // With the default -1 or with 0, the layout's own height stays in place.
            if (itemHeight > 0) {
                // The existing layout params are changed in place. This runs while the holder is
                // being built, before the row is laid out.
                llContent.getLayoutParams().height = itemHeight;
            }
        }
    }
}
