/*
 * A GridLayoutManager laid out in spanCount columns, adding nothing beyond this one constructor.
 */
package com.fenrofen.bcwmall.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局管理器
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
