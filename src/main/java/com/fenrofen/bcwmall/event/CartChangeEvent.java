/*
 * Carries no data; receivers react to the event's type alone, a cart change.
 */
package com.fenrofen.bcwmall.event;

/**
 * 购物车变化事件
 */
public class CartChangeEvent {

    public CartChangeEvent() {
    }
}
