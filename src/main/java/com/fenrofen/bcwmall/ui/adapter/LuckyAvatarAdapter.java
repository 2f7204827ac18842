/*
 * Shows a list of avatars from AvatarListBean items, optionally forcing each cell to a square size
 * and replacing the twentieth cell with a more icon.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.LotDetailEntry;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.CircleImageView;

public class LuckyAvatarAdapter extends BaseAdapter<LotDetailEntry.AvatarListBean> {
    /**
     * Square edge in pixels applied to each avatar when positive; zero or less keeps the layout's
     * own size.
     */
    private int avatarW;
    /**
     * When true, position 19 shows ic_more instead of its item's avatar.
     */
    private boolean isShowEnd;

    public LuckyAvatarAdapter(Context mContext, int avatarW, boolean isShowEnd) {
        super(mContext);
        this.avatarW = avatarW;
        this.isShowEnd = isShowEnd;
    }

    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder holder, int position) {
        LotDetailEntry.AvatarListBean item = getItem(position);
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            if (avatarW > 0) {
                mHolder.imgAvatar.getLayoutParams().width = avatarW;
                mHolder.imgAvatar.getLayoutParams().height = avatarW;
            }
            // the 20th avatar shows a "more" icon instead
            if (isShowEnd && position == 19) {
                // The item at index 19 is still fetched, but its avatar is ignored and only
                // ic_more is given as the image resource; items after index 19 bind normally.
                ImageUtil.getInstance().loadNormalImage(mContext, "", mHolder.imgAvatar,
                        R.drawable.ic_more);
            } else {
                // Other cells pass color_black7 as the image resource alongside the avatar URL.
                ImageUtil.getInstance().loadNormalImage(mContext, item.getAvatar(), mHolder.imgAvatar,
                        R.color.color_black7);
            }
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext) // 导入布局
                .inflate(R.layout.item_avatar, parent, false));
    }

    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.img_avatar)
        CircleImageView imgAvatar;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
