/*
 * Carries the id of the cancelled refund order in a public field.
 */
package com.fenrofen.bcwmall.event;

/**
 * 退款订单取消刷新
 */
public class RefundOrderCancelEvent {
    public int orderId;

    public RefundOrderCancelEvent(int orderId) {
        this.orderId = orderId;
    }
}
