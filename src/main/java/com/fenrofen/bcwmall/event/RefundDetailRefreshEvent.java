/*
 * Carries no data; receivers react to the event's type alone, a refund detail refresh.
 */
package com.fenrofen.bcwmall.event;

/**
 * 退款商品详情修改收货信息刷新事件
 */
public class RefundDetailRefreshEvent {
    public RefundDetailRefreshEvent() {
    }
}
