/*
 * Pairs an OrderAction with the id of the affected order so an order list can refresh. The
 * constructor takes the action first and then the id.
 */
package com.fenrofen.bcwmall.event;

import com.fenrofen.bcwmall.entity.enums.OrderAction;

/**
 * 我的订单列表刷新
 */
public class OrderListRefreshEvent {
    public int orderId;
    public OrderAction orderAction;

    public OrderListRefreshEvent(OrderAction orderAction, int orderId) {
        this.orderAction = orderAction;
        this.orderId = orderId;
    }
}
