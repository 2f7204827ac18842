/*
 * Reserves height pixels above every item except the one at adapter position 0 and fills that gap
 * with a light grey rectangle, inset on both sides by the list padding plus padding.
 */
package com.miverio.tools.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向列表的分割线：条目之间留 height 高度并画成浅灰色，两端各缩进 padding
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final int padding;
    private final Paint paint = new Paint();

    public DividerItemDecoration(int height) {
        this(height, 0);
    }

    public DividerItemDecoration(int height, int padding) {
        this.height = height;
        this.padding = padding;
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, parent.getChildAdapterPosition(view) > 0 ? height : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) > 0) {
                // The rectangle ends at the top of the item's margin box, so with height 2, top
                // 100 and no top margin it spans y 98 to 100.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                c.drawRect(left, bottom - height, right, bottom, paint);
            }
        }
    }
}
