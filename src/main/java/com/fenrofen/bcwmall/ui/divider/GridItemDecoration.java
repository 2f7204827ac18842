/*
 * Spaces the cells of a grid list evenly, taking each item's column from its adapter position.
 */
package com.fenrofen.bcwmall.ui.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：列与列、行与行之间都隔space像素，外沿不留，每列宽度相同
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;

    private int space;

    public GridItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // This assumes each item takes exactly one column. With 3 columns and space 9, column 0
        // gets left 0 and right 6, column 1 gets 3 and 3, and column 2 gets 6 and 0, so every cell
        // gives up 6 px. The first row gets no top gap.
        int column = pos % spanCount;
        // With 2 columns and space 8: column 0 gets right 4, column 1 gets left 4.
        outRect.set(column * space / spanCount, pos < spanCount ? 0 : space,
                space - (column + 1) * space / spanCount, 0);
    }
}
