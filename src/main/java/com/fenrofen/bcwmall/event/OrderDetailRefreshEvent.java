/*
 * Carries no data; receivers react to the event's type alone, an order detail refresh.
 */
package com.fenrofen.bcwmall.event;

/**
 * 我的订单--订单详情刷新事件
 */
public class OrderDetailRefreshEvent {
    public OrderDetailRefreshEvent() {
    }
}
