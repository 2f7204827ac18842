/*
 * Holds the order counts for each status (awaiting payment, shipment, receipt and review, plus
 * refund orders) as plain ints, with one getter each.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

/**
 * @desc 订单数量统计实体
 */

public class OrderStatusCountEntry extends BaseEntry {

    /**
     * The field names use underscores and each getter keeps that spelling. An unset count reads as
     * 0.
     */
    private int wait_pay_order_num;
    private int wait_send_order_num;
    private int wait_takeover_order_num;
    private int wait_review_order_num;
    private int refund_order_num;

    public int getWait_pay_order_num() {
        return wait_pay_order_num;
    }

    public int getWait_review_order_num() {
        return wait_review_order_num;
    }

    public int getWait_send_order_num() {
        return wait_send_order_num;
    }

    public int getWait_takeover_order_num() {
        return wait_takeover_order_num;
    }

    public int getRefund_order_num() {
        return refund_order_num;
    }
}
