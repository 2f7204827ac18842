/*
 * A LinearLayoutManager with the default vertical, non-reversed layout; it adds only this
 * constructor.
 */
package com.fenrofen.bcwmall.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 列表布局管理器（竖直，可改为横向）
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }
}
