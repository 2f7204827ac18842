/*
 * Gives every item space before it and gives the last item space after it as well, so both ends of
 * the list get the same gap as between items.
 */
package com.miverio.tools.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 在 {@link SpaceItemDecoration} 的条目间距之外，第一个条目之前和最后一个条目之后也留 space
 */
public class EdgeSpaceItemDecoration extends SpaceItemDecoration {

    public EdgeSpaceItemDecoration(int space) {
        super(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int start = space;
        // The last item is found from the state's item count rather than the adapter's.
        int end = position == state.getItemCount() - 1 ? space : 0;
        if (isHorizontal(parent)) {
            outRect.set(start, 0, end, 0);
        } else {
            outRect.set(0, start, 0, end);
        }
    }
}
