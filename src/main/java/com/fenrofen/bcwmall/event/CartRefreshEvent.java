/*
 * Carries no data; receivers react to the event's type alone, a cart refresh.
 */
package com.fenrofen.bcwmall.event;

/**
 * 购物车刷新事件
 */
public class CartRefreshEvent {
    public CartRefreshEvent() {
    }
}
