/*
 * Lists product comments, each row showing the author's avatar, name, date, join-days text,
 * content and a nested three-column grid of the comment's images. The nested grid and its
 * CommentImagesAdapter are built once per holder in CommentHolder's constructor. Every bind swaps
 * in the current comment's image list and a new click listener. Tapping an image turns the URL
 * list into LocalMedia entries and opens PictureSelector's external preview at that index.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.recyclerview.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.GoodsCommentEntry;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends BaseAdapter<GoodsCommentEntry.CommentEntry> {

    public CommentsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(final ViewHolder holder, final int position) {
        final GoodsCommentEntry.CommentEntry commentEntry = getItem(position);
        if (holder instanceof CommentHolder){
            CommentHolder mHolder = (CommentHolder) holder;

            ImageUtil.getInstance().loadNormalImage(mContext, commentEntry.getHead_img(), mHolder.cimgAvatar, R.drawable.ic_default_avatar);

            mHolder.tvName.setText(commentEntry.getUsername());
            mHolder.tvDate.setText(commentEntry.getComment_time());
            mHolder.tvContent.setText(commentEntry.getContent());
            // tvJoin is filled from the chihuo_days format string, with the join day count as its
            // argument.
            mHolder.tvJoin.setText(mContext.getString(R.string.chihuo_days, commentEntry.getJoin_day()));

            // Nested scrolling stays off so the inner grid leaves scrolling to this list. The
            // holder's grid adapter is reused across comments, so each bind replaces its items and
            // redraws it. The cast depends on CommentHolder having installed a
            // CommentImagesAdapter.
            mHolder.rcImgs.setNestedScrollingEnabled(false);
            ((CommentImagesAdapter) mHolder.rcImgs.getAdapter()).setItem(commentEntry.getComment_img());
            mHolder.rcImgs.getAdapter().notifyDataSetChanged();

            // An empty image list hides the grid and frees its space.
            if (!commentEntry.getComment_img().isEmpty()){
                mHolder.rcImgs.setVisibility(View.VISIBLE);
            }else{
                mHolder.rcImgs.setVisibility(View.GONE);
            }

            ((CommentImagesAdapter) mHolder.rcImgs.getAdapter()).setOnItemClickListener(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, int itemPosition, String item) {
                    // The listener is replaced on each bind and captures this commentEntry, so a
                    // tap previews the images of the comment now shown, starting at the tapped
                    // index.
                    toPhotoView(commentEntry.getComment_img(), itemPosition);
                }

                @Override
                public void onItemLongClick(View view, int position, String item) {

                }
            });

        }
    }

    /**
     * Wraps each URL as a LocalMedia path in list order, so position still points at the tapped
     * image. The preview opens only when mContext is an Activity; from any other Context the tap
     * does nothing.
     */
    private void toPhotoView(ArrayList<String> imgs, int position) {
        List<LocalMedia> list_photo = new ArrayList<>();
        for (String str: imgs) {
            LocalMedia photo = new LocalMedia();
            photo.setPath(str);
            list_photo.add(photo);
        }
        if (mContext instanceof Activity) {
            PictureSelector.create((Activity) mContext).themeStyle(R.style.picture_default_style)
                    .openExternalPreview(position, list_photo);
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false));
    }

    /**
     * Inner rather than static, because it reads the adapter's mContext to build its nested grid.
     */
    class CommentHolder extends ViewHolder {

        @BindView(R.id.cimg_avatar)
        CircleImageView cimgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_join)
        TextView tvJoin;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rc_imgs)
        RecyclerView rcImgs;

        CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Grid setup runs once per holder, not once per bind, so every comment shown in this
            // holder reuses the same layout manager, decoration and adapter.
            rcImgs.setNestedScrollingEnabled(false);
            rcImgs.setLayoutManager(new GridLayoutManager(mContext, 3));
            // A fresh RecyclerView has no decorations, so the else branch adds one 3-column
            // spacing decoration. The first branch adds one only if the existing first slot reads
            // as null.
            if (rcImgs.getItemDecorationCount() > 0){
                if (rcImgs.getItemDecorationAt(0) == null){
                    rcImgs.addItemDecoration(new GridSpacingItemDecoration(mContext, 3, 10));
                }
            }else{
                rcImgs.addItemDecoration(new GridSpacingItemDecoration(mContext, 3, 10));
            }
            rcImgs.setAdapter(new CommentImagesAdapter(mContext));
        }
    }
}
