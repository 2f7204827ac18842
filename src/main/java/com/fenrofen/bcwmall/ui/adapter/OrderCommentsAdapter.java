/*
 * Shows the goods of an order as a list where each row either collects a new comment (text plus
 * local pictures) or displays one already given. getItemViewType picks the row kind from the
 * adapter's type and the item's commented flag. createViewHolder2 inflates the matching layout.
 * showViewHolder fills the row and routes submit, preview, delete and add-picture events to a
 * single OnCommentClickListener. Text typed but not yet submitted is kept in drafts, keyed by
 * goods id, so a recycled row shows the right text for its new item.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.recyclerview.decoration.GridSpacingItemDecoration;
import com.miverio.tools.utils.KeyboardUtil;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.OrderCommentListEntry;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.ImageUtil;

public class OrderCommentsAdapter extends BaseAdapter<OrderCommentListEntry.OrderCommentEntry> {

    /**
     * Mode fixed at construction. Only 0 lets uncommented items get the editable row; with any
     * other value every item is shown read-only.
     */
    private int type;
    /**
     * Receiver of all row events. It may be null, and each callback below checks for that before
     * calling it.
     */
    private OnCommentClickListener onCommentClickListener;
    /**
     * Unsent comment text per goods id. Each TakeCommnetHolder's TextWatcher writes to it, and
     * binding reads from it. Two items with the same goods id would share one draft.
     */
    private final Map<Integer, String> drafts = new HashMap<>();

    public OrderCommentsAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void showViewHolder(ViewHolder holder, int position) {
        final OrderCommentListEntry.OrderCommentEntry item = getItem(position);
        if (holder instanceof TakeCommnetHolder) {
            TakeCommnetHolder takeHolder = (TakeCommnetHolder) holder;
            // boundItem must be set before the setText below. setText fires the holder's watcher,
            // which stores the text under boundItem's goods id; with the previous item still
            // bound, the restored draft would land under the wrong key.
            takeHolder.boundItem = item;
            String draft = drafts.get(item.getGoods_id());
            // With no draft the box is cleared, so text from the item this row showed before never
            // carries over.
            takeHolder.etContent.setText(draft == null ? "" : draft);
            ImageUtil.getInstance().loadNormalImage(mContext, item.getGoods_icon(), takeHolder.imgGoods);
            takeHolder.tvName.setText(item.getGoods_name());
            takeHolder.tvPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getGoods_price())));
            // The quantity gets an X prefix, for example 3 shows as "X3".
            takeHolder.tvCount.setText("X" + item.getGoods_number());
            takeHolder.btnSubmit.setOnClickListener(v -> {
                String content = takeHolder.etContent.getText().toString();
                // Empty text only shows a toast and returns, so onSubmit is never reached with
                // blank content.
                if (TextUtils.isEmpty(content)) {
                    CommonUtil.showToast(mContext, "评价内容不能空");
                    return;
                }
                //设置评论
                item.getCommentTextImageEntry().setContent(content);
                // Clearing the box also fires the watcher, which stores an empty draft for this
                // goods id.
                takeHolder.etContent.setText("");
                if (this.onCommentClickListener != null) {
                    this.onCommentClickListener.onSubmit(item);
                }
            });
            ((GridImageAdapter) takeHolder.rcList.getAdapter()).setList(item.getCommentTextImageEntry().getLocals());
            takeHolder.rcList.getAdapter().notifyDataSetChanged();
            ((GridImageAdapter) takeHolder.rcList.getAdapter()).setOnItemEventListener(new GridImageAdapter.OnItemEventListener() {
                @Override
                public void onItemClick(int position, View v) {
                    if (OrderCommentsAdapter.this.onCommentClickListener != null) {
                        OrderCommentsAdapter.this.onCommentClickListener.onPreview(position, item);
                    }

                }

                @Override
                public void onItemDelete(int position) {
                    if (OrderCommentsAdapter.this.onCommentClickListener != null) {
                        // onDelete is called without the position or the item.
                        OrderCommentsAdapter.this.onCommentClickListener.onDelete();
                    }
                }
            });
            ((GridImageAdapter) takeHolder.rcList.getAdapter()).setOnAddPicClickListener(() -> {
                if (OrderCommentsAdapter.this.onCommentClickListener != null) {
                    OrderCommentsAdapter.this.onCommentClickListener.onAddImage(item);
                }

            });
            takeHolder.llContent.setOnClickListener(v -> {
                // Tapping the row body hides the keyboard. The cast requires mContext to be an
                // Activity, or the tap throws ClassCastException.
                KeyboardUtil.getInstance().hideSoftInput((Activity) mContext);
            });
        } else if (holder instanceof HasCommnetHolder) {
            HasCommnetHolder hasHolder = (HasCommnetHolder) holder;
            ImageUtil.getInstance().loadNormalImage(mContext, item.getGoods_icon(), hasHolder.imgGoods);
            hasHolder.tvName.setText(item.getGoods_name());
            hasHolder.tvPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getGoods_price())));
            hasHolder.tvCount.setText("X" + item.getGoods_number());
            hasHolder.tvContent.setText(item.getCommentTextImageEntry().getContent());
            // The picture block is shown only for a non-null, non-empty image list. GONE takes it
            // out of the layout so the row shrinks.
            if (item.getCommentTextImageEntry().getComment_img() != null && !item.getCommentTextImageEntry().getComment_img().isEmpty()) {
                hasHolder.llImages.setVisibility(View.VISIBLE);
                ((CommentImageAdapter) hasHolder.rcList.getAdapter()).setItem(item.getCommentTextImageEntry().getComment_img());
                hasHolder.rcList.getAdapter().notifyDataSetChanged();
            } else {
                hasHolder.llImages.setVisibility(View.GONE);
            }
            ((CommentImageAdapter) hasHolder.rcList.getAdapter()).setOnItemClickListener(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, int position, String data) {
                    if (OrderCommentsAdapter.this.onCommentClickListener != null) {
                        OrderCommentsAdapter.this.onCommentClickListener.onHasCommentPreview(position, item);
                    }
                }

                @Override
                public void onItemLongClick(View view, int position, String data) {

                }
            });
            hasHolder.llContent.setOnClickListener(v -> {
                KeyboardUtil.getInstance().hideSoftInput((Activity) mContext);
            });
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // viewType 0 gives the editable row; every other value, 1 included, gives the read-only
        // row.
        switch (viewType) {
            case 0:
                return new TakeCommnetHolder(LayoutInflater.from(mContext).inflate(R.layout.item_take_comment, parent, false));
            default:
                return new HasCommnetHolder(LayoutInflater.from(mContext).inflate(R.layout.item_has_comment, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, type 0 with an uncommented item gives 0 (editable), type 0 with a commented
        // item gives 1, and any other type always gives 1.
        return type == 0 && !getItem(position).isOrderCommented() ? 0 : 1;
    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    /**
     * Row for writing a comment. It is an inner class so its watcher can reach drafts and mContext
     * of the adapter.
     */
    class TakeCommnetHolder extends ViewHolder {
        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.et_content)
        EditText etContent;
        @BindView(R.id.rc_list)
        RecyclerView rcList;
        @BindView(R.id.btn_submit)
        TextView btnSubmit;
        /**
         * Item this row was last bound to. It stays null until the first bind, so text changes
         * before then are not stored.
         */
        OrderCommentListEntry.OrderCommentEntry boundItem;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        TakeCommnetHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The watcher is added once per holder, not on each bind, so recycling does not stack
            // watchers. It always writes for whatever boundItem currently is.
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (boundItem != null) {
                        drafts.put(boundItem.getGoods_id(), s.toString());
                    }
                }
            });
            // The grid does not scroll on its own inside the outer list and lays out four pictures
            // per line.
            rcList.setNestedScrollingEnabled(false);
            rcList.setLayoutManager(new GridLayoutManager(mContext, 4));
            // A spacing decoration is added only when the list has none or its first slot is null.
            if (rcList.getItemDecorationCount() > 0) {
                if (rcList.getItemDecorationAt(0) == null) {
                    rcList.addItemDecoration(new GridSpacingItemDecoration(mContext, 4, 3));
                }
            } else {
                rcList.addItemDecoration(new GridSpacingItemDecoration(mContext, 4, 3));
            }
            // Each row owns its own GridImageAdapter. showViewHolder casts getAdapter() back to
            // this type, so the two must stay in step.
            GridImageAdapter adapter = new GridImageAdapter(mContext);
            rcList.setAdapter(adapter);
            // 5 is passed to the grid adapter as its selection maximum.
            adapter.setSelectMax(5);
        }
    }

    /**
     * Read-only row showing an existing comment. Its picture grid uses a CommentImageAdapter,
     * which showViewHolder casts back to.
     */
    class HasCommnetHolder extends ViewHolder {
        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rc_list)
        RecyclerView rcList;
        @BindView(R.id.ll_images)
        LinearLayout llImages;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        HasCommnetHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rcList.setNestedScrollingEnabled(false);
            rcList.setLayoutManager(new GridLayoutManager(mContext, 4));
            if (rcList.getItemDecorationCount() > 0) {
                if (rcList.getItemDecorationAt(0) == null) {
                    rcList.addItemDecoration(new GridSpacingItemDecoration(mContext, 4, 3));
                }
            } else {
                rcList.addItemDecoration(new GridSpacingItemDecoration(mContext, 4, 3));
            }
            // showViewHolder casts this adapter back to CommentImageAdapter on every bind.
            rcList.setAdapter(new CommentImageAdapter(mContext));
        }
    }

    /**
     * Row events raised by this adapter. onSubmit receives the item with its content already set.
     * onAddImage, onPreview and onDelete come from an editable row's picture grid, and
     * onHasCommentPreview comes from a read-only row.
     */
    public interface OnCommentClickListener {
        void onSubmit(OrderCommentListEntry.OrderCommentEntry data);

        void onAddImage(OrderCommentListEntry.OrderCommentEntry data);

        void onPreview(int index, OrderCommentListEntry.OrderCommentEntry data);

        void onHasCommentPreview(int index, OrderCommentListEntry.OrderCommentEntry data);

        void onDelete();
    }

}
