/*
 * Event wrapping one OrderLaunchEntry, stored by reference exactly as passed to the constructor.
 */
package com.fenrofen.bcwmall.event;

import com.fenrofen.bcwmall.mode.OrderLaunchEntry;

public class OrderConfirmGoodsEvent {
    public OrderLaunchEntry orderLaunchEntry;

    public OrderConfirmGoodsEvent(OrderLaunchEntry tag) {
        orderLaunchEntry = tag;
    }
}
