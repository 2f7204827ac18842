package com.miverio.tools.stickytab.scroll;

import com.miverio.tools.stickytab.ScrollableHelper;

/**
 * 可放进 {@link com.miverio.tools.stickytab.ScrollableLayout} 的页面
 */
public interface ScrollableContainer extends ScrollableHelper.ScrollableContainer {
}
