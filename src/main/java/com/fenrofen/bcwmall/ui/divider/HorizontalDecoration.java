/*
 * Draws a divider drawable below every item of a vertical list except the last. getItemOffsets
 * reserves height pixels under each item, and onDraw paints the drawable into that gap across the
 * list's width inside its padding. Both methods use the same last-item test against the state's
 * item count.
 */
package com.fenrofen.bcwmall.ui.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖直列表的分割线：每行下方画一条高height像素的divider，最后一行除外
 */
public class HorizontalDecoration extends RecyclerView.ItemDecoration {

    private int height;

    private Drawable divider;

    public HorizontalDecoration(int height, Drawable divider) {
        this.height = height;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last adapter position gets no gap, so the list ends without a trailing line.
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // This matches the zero offset the last item was given, so nothing is drawn over other
            // content.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // The line starts below the child's bottom margin, where the gap reserved by
            // getItemOffsets begins.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height);
            divider.draw(c);
        }
    }
}
