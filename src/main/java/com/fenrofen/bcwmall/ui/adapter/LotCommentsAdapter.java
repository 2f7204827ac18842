/*
 * Shows the comments of a lot as fixed-width rows: avatar, nickname, date, text and, when the
 * comment has images, the first image with a count of all of them. Tapping the image area turns
 * the comment's image URLs into LocalMedia entries and opens PictureSelector's external preview at
 * the first image, which needs mContext to be an Activity.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.LotDetailEntry;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LotCommentsAdapter extends BaseAdapter<LotDetailEntry.DrawCommentsListBean> {

    public LotCommentsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void showViewHolder(ViewHolder holder, int position) {
        LotDetailEntry.DrawCommentsListBean item = getItem(position);
        if (holder instanceof CommentHolder) {
            CommentHolder mHolder = (CommentHolder) holder;
            ImageUtil.getInstance().loadNormalImage(mContext,
                    item.getAvatar(), mHolder.cimgAvatar, R.drawable.ic_default_avatar);
            mHolder.tvName.setText(item.getNickname());
            mHolder.tvDate.setText(item.getCreateTime());
            mHolder.tvContent.setText(item.getContent());
            // getCommentImageList is dereferenced without a null check; an empty list hides flPic
            // so a recycled row does not keep an older comment's picture.
            if (!item.getCommentImageList().isEmpty()) {
                mHolder.flPic.setVisibility(View.VISIBLE);
                // Only the first image is loaded, with 6 passed to the image loader; the count
                // text uses the full list size, e.g. 3 images give lot_comment_count filled with
                // 3.
                ImageUtil.getInstance().loadNormalImage(mContext,
                        item.getCommentImageList().get(0),6, mHolder.rivPic);
                mHolder.tvCommentCount.setText(mContext.getString(R.string.lot_comment_count,
                        item.getCommentImageList().size()));
            } else {
                mHolder.flPic.setVisibility(View.GONE);
            }
            // Row width is four fifths of the screen less 40dp, e.g. a 1080px screen at density 3
            // gives (1080 - 120) * 4 / 5 = 768px; the cast drops any fraction.
            mHolder.itemView.getLayoutParams().width =
                    (int) ((ScreenUtils.getScreenWidth(getContext()) -
                            DensityUtils.dpToPx(getContext(), 40F)) * 4.0 / 5.0);
            // The listener is set even when flPic is hidden, and it always starts the preview at
            // index 0.
            mHolder.flPic.setOnClickListener(view ->
                    toPhotoView(item.getCommentImageList(), 0));
        }
    }

    private void toPhotoView(List<String> list, int position) {
        // Each URL becomes a LocalMedia with only its path set, keeping list order so the position
        // indexes the same image.
        List<LocalMedia> mediaList = new ArrayList<>();
        for (String url : list) {
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            mediaList.add(media);
        }
        // 预览
        if (mContext instanceof Activity) {
            // With a non-Activity context the preview is skipped and the tap does nothing.
            PictureSelector.create((Activity) mContext)
                    .themeStyle(R.style.picture_default_style)
                    .openExternalPreview(position, mediaList);
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(mContext)//导入布局
                .inflate(R.layout.item_lot_comment, parent, false));
    }

    static class CommentHolder extends ViewHolder {
        @BindView(R.id.cimg_avatar)
        CircleImageView cimgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.riv_pic)
        ImageView rivPic;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.fl_pic)
        FrameLayout flPic;

        CommentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
