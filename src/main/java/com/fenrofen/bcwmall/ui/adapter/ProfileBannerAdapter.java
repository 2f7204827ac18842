/*
 * Shows profile banners as images whose width is fixed when the adapter is built. Each bind sizes
 * the image, loads the item's picture through ImageUtil, and wires a tap to the base adapter's
 * item click listener. createViewHolder2 inflates item_profile_banner with a bound holder.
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
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.ProfileBannerEntry;
import com.fenrofen.bcwmall.utils.ImageUtil;

public class ProfileBannerAdapter extends BaseAdapter<ProfileBannerEntry.BannerBean> {
    /**
     * Applied as the banner image's layout width, so it is read as pixels, or as a layout-params
     * constant if the caller passes one.
     */
    private int itemWidth;

    public ProfileBannerAdapter(Context context, int width) {
        super(context);
        itemWidth = width;
    }

    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder viewHolder, int position) {
        final ProfileBannerEntry.BannerBean item = getItem(position);
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;

            // Set again on every bind, changing the layout params in place, so every banner gets
            // the constructor's width whatever the layout declares.
            holder.rivBanner.getLayoutParams().width = itemWidth;

            // The image path and the value 10 are passed to ImageUtil as they are.
            ImageUtil.getInstance().loadNormalImage(mContext, item.getImg_path(), 10, holder.rivBanner);

            // 设置点击
            holder.itemView.setOnClickListener(v -> {
                // The listener may be unset. The position reported is the one captured when this
                // row was bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, position, item);
                }
            });
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_profile_banner, parent, false));
    }

    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.riv_banner)
        ImageView rivBanner;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
