// Stand-in for SmartRefreshLayout (not served on Maven Central): only the members the app calls.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false, false),
    PullDownToRefresh(true, false),
    ReleaseToRefresh(true, false),
    Refreshing(true, false),
    PullUpToLoad(false, true),
    ReleaseToLoad(false, true),
    Loading(false, true);

    /** True while the header is pulled or refreshing. */
    public final boolean isHeader;
    /** True while the bottom is pulled or loading more. */
    public final boolean isFooter;

    RefreshState(boolean isHeader, boolean isFooter) {
        this.isHeader = isHeader;
        this.isFooter = isFooter;
    }
}
