// Stand-in for SmartRefreshLayout (not served on Maven Central): only the members the app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * Handle the refresh layout gives its header in onInitialized.
 */
public interface RefreshKernel {
}
