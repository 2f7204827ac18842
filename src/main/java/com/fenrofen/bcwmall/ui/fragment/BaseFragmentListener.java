/*
 * Fragment callbacks: one carries a result object, the other reports dismissal.
 */
package com.fenrofen.bcwmall.ui.fragment;

/**
 * Fragment回调
 *
 */
public interface BaseFragmentListener {
    void onCallBack(Object callBackObject);
    void onDismiss();
}
