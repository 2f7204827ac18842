/*
 * Called by PageRecyclerView when its list settles at the bottom.
 */
package com.fenrofen.bcwmall.widget.recyclerview;

/**
 * 滑到列表底部时加载下一页
 */
public interface OnLoadNextPageListener {
    void onLoadNextPage();
}
