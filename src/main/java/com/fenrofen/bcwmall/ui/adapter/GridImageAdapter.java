/*
 * Shows picked LocalMedia items as square tiles in a grid, followed by an add tile while fewer
 * than selectMax items are held. getItemCount and isShowAddItem place the add tile at index
 * list.size(), and getItemViewType labels it. onBindViewHolder then switches the shared item
 * layout between its add part and its picture part. Tapping the add tile calls
 * onAddPicClickListener. Tapping a delete icon removes the item from the list in place and reports
 * its index through OnItemEventListener, which also receives taps on picture tiles.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenrofen.bcwmall.R;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    /**
     * Holds the list that setList passed in, not a copy, so removals made by the delete icon also
     * change the caller's list and are seen through getDatas.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private Context context;

    public OnItemEventListener mItemEventListener;

    private onAddPicClickListener onAddPicClickListener;

    public void setOnAddPicClickListener(GridImageAdapter.onAddPicClickListener onAddPicClickListener) {
        this.onAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Neither this nor setSelectMax notifies the RecyclerView, so the caller has to refresh the
     * adapter after changing them.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getDatas() {
        return list;
    }

    public GridImageAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Counts one extra slot for the add tile while there is room left: with selectMax 9, three
        // pictures give four items and nine pictures give nine.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter_image, parent, false);
        return new ViewHolder(view);
    }

    private boolean isShowAddItem(int position) {
        // The add tile sits right after the last picture. When the list is full, getItemCount
        // stops before that index, so no position matches.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The tile side is a quarter of the screen width left after taking away dp2px(context,
        // 39). For example, a 1080 px screen minus 117 px gives (1080 - 117) / 4 = 240 px after
        // the int cast. Height equals width, so each tile is square.
        int width = (int) ((ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 39.0F)) / 4.0);
        holder.rlContent.getLayoutParams().width = width;
        holder.rlContent.getLayoutParams().height = width;

        int type = getItemViewType(position);
        // Visibility is set both ways in each branch, so a reused view never shows the add part
        // and the picture part together.
        if (type == TYPE_CAMERA) {
            holder.rlNormal.setVisibility(View.GONE);
            holder.llAdd.setVisibility(View.VISIBLE);

            holder.llAdd.setOnClickListener(view -> {
                if (onAddPicClickListener != null) {
                    onAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            holder.rlNormal.setVisibility(View.VISIBLE);
            holder.llAdd.setVisibility(View.GONE);
            holder.imgDel.setOnClickListener(view -> {
                // Reads the holder's position at tap time instead of the bound one, since earlier
                // removals shift rows. A value of -1 means the holder has no adapter position, and
                // then the tap does nothing.
                int pos = holder.getAdapterPosition();
                if (pos != -1) {
                    list.remove(pos);
                    notifyItemRemoved(pos);
                    // A full grid had no add tile; it comes back after the last picture.
                    if (list.size() == selectMax - 1) {
                        notifyItemInserted(list.size());
                    }
                    // Rebinds the rows from pos onward so they show the items that moved up.
                    notifyItemRangeChanged(pos, list.size());

                    // The listener hears of the deletion only after the list and the views are
                    // updated, and it gets the index the item had.
                    if (mItemEventListener != null) {
                        mItemEventListener.onItemDelete(pos);
                    }
                }
            });

            LocalMedia media = list.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // Audio items get a fixed placeholder image and no Glide load.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imgPic.setImageResource(R.drawable.audio_placeholder);
            } else {
                // Glide shows the placeholder colour while loading. With DiskCacheStrategy.ALL it
                // keeps both the source and the transformed image on disk.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_black5)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, 4.0F))))
                        .apply(options)
                        .into(holder.imgPic);
            }

            // The click listener is attached only if a listener is registered when the row is
            // bound, and it reports the position at tap time.
            if (mItemEventListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int adpPosition = holder.getAdapterPosition();
                        mItemEventListener.onItemClick(adpPosition, view);
                    }
                });
            }

        }
    }

    /**
     * Caches the views of item_filter_image once per inflation. rlContent gets the square size,
     * and rlNormal and llAdd are the picture and add parts toggled per view type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPic;
        ImageView imgDel;
        RelativeLayout rlContent;
        RelativeLayout rlNormal;
        LinearLayout llAdd;

        public ViewHolder(View view) {
            super(view);
            rlContent = view.findViewById(R.id.rl_content);
            imgPic = view.findViewById(R.id.niv_pic);
            rlNormal = view.findViewById(R.id.rl_normal);
            llAdd = view.findViewById(R.id.ll_add);
            imgDel = view.findViewById(R.id.img_delete);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public void setOnItemEventListener(OnItemEventListener mItemEventListener) {
        this.mItemEventListener = mItemEventListener;
    }

    /**
     * onItemClick gets the tapped picture's current position and the row view; onItemDelete gets
     * the index the removed item had.
     */
    public interface OnItemEventListener {
        void onItemClick(int position, View v);

        void onItemDelete(int position);
    }
}
