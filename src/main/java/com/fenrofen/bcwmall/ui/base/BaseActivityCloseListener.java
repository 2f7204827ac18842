/*
 * Declares one callback, onFinish, for objects that need a finish notice.
 */
package com.fenrofen.bcwmall.ui.base;

public interface BaseActivityCloseListener {
    void onFinish();
}
