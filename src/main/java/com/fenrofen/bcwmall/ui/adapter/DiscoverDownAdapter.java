/*
 * Shows categories as banner rows with a name and an image. createViewHolder2 inflates
 * discover_down_banner for every row into a DownBannerHolder whose fields ButterKnife fills.
 * showViewHolder takes the CategoryItemEntry for the position, sets cat_name as the text and loads
 * image_url through Glide. Tapping a row forwards the row view, position and entry to the
 * inherited mOnItemClickListener when one is set.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.CategoryItemEntry;
import com.fenrofen.bcwmall.util.QiniuUtils;

public class DiscoverDownAdapter extends BaseAdapter<CategoryItemEntry> {
    /**
     * Used to inflate rows; Glide uses the inherited mContext.
     */
    private Context context;

    public DiscoverDownAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void showViewHolder(final ViewHolder holder, final int position) {
        final CategoryItemEntry categoryEntry = getItem(position);
        // Only DownBannerHolder rows are filled; other holder types are left as they are.
        if (holder instanceof DownBannerHolder) {
            final DownBannerHolder bannerHolder = (DownBannerHolder) holder;
            bannerHolder.bannerName.setText(categoryEntry.cat_name);
            // Requests a 220 by 180 variant of image_url, with a white placeholder and a
            // cross-fade. Unlike the collections list, there is no empty-URL branch here.
            Glide.with(mContext).load(QiniuUtils.getQiniuUrl(categoryEntry.image_url, 220, 180))
                    .placeholder(R.color.blank_white).transition(DrawableTransitionOptions.withCrossFade()).into(bannerHolder.bannerIcon);

            bannerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are dropped when no listener is registered; position and
                    // categoryEntry are the values captured at bind time.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bannerHolder.itemView, position, categoryEntry);
                    }
                }
            });
        }
    }

    private View getContentView(ViewGroup parent) {
        // Inflating against parent with attach false gives the row its layout params and leaves
        // attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.discover_down_banner, parent, false);
        return view;
    }

    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this layout and holder.
        return new DownBannerHolder(getContentView(parent));
    }

    public class DownBannerHolder extends BaseHolder {
        @BindView(R.id.banner_name)
        TextView bannerName;
        @BindView(R.id.banner_icon)
        ImageView bannerIcon;

        public DownBannerHolder(View view) {
            super(view);
            // Binds in the constructor so bannerName and bannerIcon are set before showViewHolder
            // uses them.
            ButterKnife.bind(this, view);
        }
    }
}
