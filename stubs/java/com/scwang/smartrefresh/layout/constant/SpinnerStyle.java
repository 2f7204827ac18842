// Stand-in for SmartRefreshLayout (not served on Maven Central): only the members the app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header moves with the pull. Translate: it slides down above the content.
 */
public enum SpinnerStyle {
    Translate
}
