/*
 * Item spacing for a grid of rawCount columns. The first row gets a top divider and every item
 * gets a bottom divider. Columns share each horizontal gap as halves, with none on the outer
 * edges.
 */
package com.fenrofen.bcwmall.ui.divider;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 网格RecyclerView分割线
 */
public class PullOverGridItemDecoration extends RecyclerView.ItemDecoration {

    private int rawCount;

    private int dividerSize;

    private Drawable divider;

    public PullOverGridItemDecoration(int rawCount, int dividerSize) {
        this.rawCount = rawCount;
        this.dividerSize = dividerSize;
        divider = new ColorDrawable(Color.GRAY);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        int left;
        int right;
        int top;
        int bottom;
        if (pos < rawCount) {//第一行
            top = dividerSize;
        } else {
            top = 0;
        }
        // Example with rawCount 3 and dividerSize 10: column 0 gets right 5, column 1 gets 5 on
        // both sides, and column 2 gets left 5. With rawCount 1 the first branch always wins. An
        // odd size truncates, so 9 gives halves of 4.
        if (pos % rawCount == 0) {//靠左边，没有左边了
            left = 0;
            right = dividerSize / 2;
        } else if (pos % rawCount == rawCount - 1) {//靠右边
            left = dividerSize / 2;
            right = 0;
        } else {//中间
            left = dividerSize / 2;
            right = dividerSize / 2;
        }
        bottom = dividerSize;
        outRect.set(left, top, right, bottom);

    }
}
