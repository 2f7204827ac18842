/*
 * Single callback; the caller tracks which page comes next.
 */
package com.miverio.tools.recyclerview;

/**
 * 列表滚动到末尾（或点击尾部）时请求下一页
 */
public interface OnLoadNextPageListener {
    void onLoadNextPage();
}
