/*
 * Event carrying an order total as a double, which defaults to -1 before construction.
 */
package com.fenrofen.bcwmall.event;

/**
 * Function  :  给确认订单界面设置总计金额时的自定义事件
 */

public class OrderTotalPayEvent {
    public double totalPay = -1;

    public OrderTotalPayEvent(double pay) {
        totalPay = pay;
    }
}
