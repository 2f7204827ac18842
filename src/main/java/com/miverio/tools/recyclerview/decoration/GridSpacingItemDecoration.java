/*
 * Splits the horizontal spacing of each row among its columns so that every column loses the same
 * width, and puts vertical spacing between rows. The column is the adapter position modulo the
 * span count. The span count is either fixed at construction or read from the layout manager on
 * each call.
 */
package com.miverio.tools.recyclerview.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miverio.tools.utils.DensityUtils;

/**
 * 网格间距：列与列之间、行与行之间留出间距且各列等宽；includeEdge 为 true 时四周也留同样的间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /** 0 表示取 GridLayoutManager 的列数 */
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    /**
     * @param spacingDp 间距，单位 dp
     */
    public GridSpacingItemDecoration(Context context, int spanCount, int spacingDp) {
        this(context, spanCount, spacingDp, false);
    }

    public GridSpacingItemDecoration(Context context, int spanCount, int spacingDp, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = DensityUtils.dp2px(context, spacingDp);
        this.verticalSpacing = horizontalSpacing;
        this.includeEdge = includeEdge;
    }

    /**
     * 列数取自布局管理器（非网格时为1列）
     *
     * @param horizontalSpacing 列间距，单位 px
     * @param verticalSpacing   行间距，单位 px
     */
    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.spanCount = 0;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int span = spanCount;
        if (span <= 0) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            span = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        }
        int position = parent.getChildAdapterPosition(view);
        int column = position % span;
        if (includeEdge) {
            // With edges, span 3 and spacing 30 give left/right of 30/10, 20/20 and 10/30, so each
            // column gives up 40 px and the outer edges get the full 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / span;
            outRect.right = (column + 1) * horizontalSpacing / span;
            // Only the first row gets top spacing, while every row gets bottom spacing.
            outRect.top = position < span ? verticalSpacing : 0;
            outRect.bottom = verticalSpacing;
        } else {
            // Without edges, span 3 and spacing 30 give left/right of 0/20, 10/10 and 20/0, so
            // each column gives up 20 px.
            outRect.left = column * horizontalSpacing / span;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / span;
            outRect.top = position >= span ? verticalSpacing : 0;
            outRect.bottom = 0;
        }
    }
}
