/*
 * Counts of orders waiting for payment, review, sending and takeover, each zero by default.
 */
package com.fenrofen.bcwmall.mode;

public class OrderStatusCount extends BaseEntry {
    public int wait_pay_order_num = 0;
    public int wait_review_order_num = 0;
    public int wait_send_order_num = 0;
    public int wait_takeover_order_num = 0;
}
