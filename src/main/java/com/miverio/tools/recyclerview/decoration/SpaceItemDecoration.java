/*
 * Computes offsets for linear lists. The gap goes before every item except position 0, on the left
 * in horizontal lists and on top in vertical ones. sideSpace goes on both cross-axis sides of
 * every item.
 */
package com.miverio.tools.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目之间的间距：纵向列表在条目之间留 space 高度，横向列表留 space 宽度；
 * 两个参数时另给每个条目两侧（纵向为左右，横向为上下）留 sideSpace
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    protected final int space;
    protected final int sideSpace;

    public SpaceItemDecoration(int space) {
        // The one-argument form sets sideSpace to 0; the two-argument form takes sideSpace first.
        this(0, space);
    }

    public SpaceItemDecoration(int sideSpace, int space) {
        this.sideSpace = sideSpace;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int gap = position > 0 ? space : 0;
        if (isHorizontal(parent)) {
            outRect.set(gap, sideSpace, 0, sideSpace);
        } else {
            outRect.set(sideSpace, gap, sideSpace, 0);
        }
    }

    protected static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A GridLayoutManager is also a LinearLayoutManager, so a horizontal grid counts as
        // horizontal here.
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
    }
}
