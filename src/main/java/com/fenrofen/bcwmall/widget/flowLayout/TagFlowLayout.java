/*
 * Turns a TagAdapter into child views and rebuilds them all whenever the adapter reports a change.
 * Each tag's first selected state comes from the adapter's selected set; a tap flips the view's
 * state and then calls the click listener.
 */
package com.fenrofen.bcwmall.widget.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可选标签的流式布局
 * Tapping a tag toggles its selected state, then tells the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registering before the first build lets later notifyDataChanged or setSelectedList calls
        // rebuild this layout.
        mTagAdapter.setOnDataChangedListener(this);
        onChanged();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged() {
        // Every change discards all tag views and recreates them, so any selection made by tapping
        // is replaced by the adapter's set.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            tagView.setSelected(mTagAdapter.getPreCheckedList().contains(i));
            // Copied into a final local so each click lambda keeps its own index.
            final int position = i;
            tagView.setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            addView(tagView);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
