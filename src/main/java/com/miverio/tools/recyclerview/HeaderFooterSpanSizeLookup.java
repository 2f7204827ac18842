/*
 * Gives header and footer rows the full span count in a grid, so they fill a whole row, and gives
 * every other item one span.
 */
package com.miverio.tools.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 头部和尾部占满整行
 */

public class HeaderFooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private HeaderFooterAdapter adapter;

    private int spanCount = 1;

    public HeaderFooterSpanSizeLookup(HeaderFooterAdapter mAdapter, int count) {
        this.adapter = mAdapter;
        this.spanCount = count;
    }

    @Override
    public int getSpanSize(int position) {
        // For example, with a count of 3 a header at position 0 gets span 3, and an inner item
        // gets 1.
        return adapter.isHeader(position) || adapter.isFooter(position) ? spanCount : 1;
    }
}
