/*
 * Draws a divider drawable to the right of every item of a horizontal list except the last.
 * getItemOffsets reserves width pixels after each item, and onDraw paints the drawable into that
 * gap across the list's height inside its padding. Both methods use the same last-item test
 * against the state's item count.
 */
package com.fenrofen.bcwmall.ui.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的分割线：每项右侧画一条宽width像素的divider，最后一项除外
 */
public class VerticalDecoration extends RecyclerView.ItemDecoration {

    private int width;

    private Drawable divider;

    public VerticalDecoration(int width, Drawable divider) {
        this.width = width;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        // The last adapter position gets no gap, so the row ends without a trailing line.
        outRect.set(0, 0, last ? 0 : width, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // This matches the zero offset the last item was given, so nothing is drawn outside
            // the reserved gaps.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // The line starts past the child's right margin, where the gap reserved by
            // getItemOffsets begins.
            int left = child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin;
            divider.setBounds(left, parent.getPaddingTop(), left + width, parent.getHeight() - parent.getPaddingBottom());
            divider.draw(c);
        }
    }
}
