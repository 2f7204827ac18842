/*
 * Holds the caller's own location array, which replaces the default two-int array.
 */
package com.fenrofen.bcwmall.event;

/**
 * 主界面动画位置
 */
public class MainAnimPosEvent {
    public int[] location = new int[2];

    public MainAnimPosEvent(int[] location) {
        this.location = location;
    }
}
