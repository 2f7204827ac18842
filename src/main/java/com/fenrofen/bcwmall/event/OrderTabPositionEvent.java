/*
 * Carries an order tab position that is fixed at construction and read through getPosition().
 */
package com.fenrofen.bcwmall.event;

/**
 * 订单标签页位置
 */
public class OrderTabPositionEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public OrderTabPositionEvent(int position) {
        this.position = position;
    }
}
