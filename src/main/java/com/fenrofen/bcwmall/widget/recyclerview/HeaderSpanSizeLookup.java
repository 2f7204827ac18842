/*
 * Gives header and footer rows of a WrapAdapter the full configured span in a GridLayoutManager,
 * while every other row takes a single span.
 */
package com.fenrofen.bcwmall.widget.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 给Header增加SpanSizeLookup逻辑，使得Header在Grid中占通栏
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private WrapAdapter adapter;
    private int mSpanSize = 1;

    /**
     * @param adapter 传入的adapter类型为WrapAdapter对象
     */
    public HeaderSpanSizeLookup(WrapAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeaderOrFooter = adapter.isHeaderView(position) || adapter.isFooterView(position);//判断是不是header和footer
        return isHeaderOrFooter ? mSpanSize : 1;// 这些设置不同的spanSize
    }
}
