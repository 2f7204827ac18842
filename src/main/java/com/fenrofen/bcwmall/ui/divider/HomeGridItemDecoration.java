/*
 * Item spacing for a grid whose position 0 gets no offsets. The other items are laid out as rows
 * of rawCount starting at position 1, each with a full divider below and half a divider on one
 * side.
 */
package com.fenrofen.bcwmall.ui.divider;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 首页网格RecyclerView分割线，第0项不留间距
 */
public class HomeGridItemDecoration extends RecyclerView.ItemDecoration {

    private int rawCount;

    private int dividerSize;

    public HomeGridItemDecoration(int rawCount, int dividerSize) {
        this.rawCount = rawCount;
        this.dividerSize = dividerSize;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        int left;
        int right;
        int top;
        int bottom;
        if (pos == 0) {
            outRect.set(0, 0, 0, 0);
        } else {
            // Example with rawCount 2 and dividerSize 10: position 1 gets right 5 and top 10,
            // position 2 gets left 5 and top 10, and position 3 gets right 5 and top 0; each gets
            // bottom 10.
            if (pos % rawCount == 0) {//靠边，没有右边了
                left = dividerSize / 2;
                right = 0;
            } else {
                left = 0;
                right = dividerSize / 2;
            }
            if (pos < rawCount + 1) {//第一行
                top = dividerSize;
            } else {
                top = 0;
            }
            bottom = dividerSize;
            outRect.set(left, top, right, bottom);

        }
    }
}
