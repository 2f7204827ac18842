/*
 * Event carrying a new favourites count; the constructor overwrites the zero default.
 */
package com.fenrofen.bcwmall.event;

/**
 * 收藏数量变化自定义事件
 */

public class CollectCountEvent {
    public int collectCount = 0;

    public CollectCountEvent(int count) {
        collectCount = count;
    }
}
