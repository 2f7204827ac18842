package com.fenrofen.bcwmall.ui.base;

import com.miverio.tools.stickytab.scroll.ScrollableContainer;

/**
 * Tab页面
 */
public abstract class HeaderViewPagerFragment extends BaseAdapterFragment implements ScrollableContainer {

}
