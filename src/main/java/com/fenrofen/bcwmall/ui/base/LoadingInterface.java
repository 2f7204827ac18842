/*
 * Contract for showing and hiding a loading state owned by an activity.
 */
package com.fenrofen.bcwmall.ui.base;

public interface LoadingInterface {
    void startLoadingForActivity();

    void endLoadingForActivity();
}
