/*
 * Carries no data; receivers react to the event's type alone, loading ended.
 */
package com.fenrofen.bcwmall.event;

/**
 * 加载结束事件
 */
public class EndLoadEvent {
    public EndLoadEvent() {
    }
}
