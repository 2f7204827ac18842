/*
 * Holds the current page's container and reports whether its scrollable view is at the top, which
 * ScrollableLayout checks before moving the header back down.
 */
package com.miverio.tools.stickytab;

import android.view.View;

/**
 * 记录 {@link ScrollableLayout} 当前页面中的可滚动 View，判断它是否已滚到顶部
 */
public class ScrollableHelper {

    private ScrollableContainer currentContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.currentContainer = container;
    }

    /**
     * 没有可滚动 View，或它已不能再向上滚动时为 true
     */
    public boolean isTop() {
        View view = currentContainer == null ? null : currentContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
