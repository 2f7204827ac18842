/*
 * Order type enum that maps its five constants to the integer codes 0 to 4, returned through
 * value().
 */
package com.fenrofen.bcwmall.mode;

public enum OrderType {
    NULL(0),UNPAY(1), UNSEND(2), UNRECEIVED(3), RECEIVED(4);
    private int value = -1;

    private OrderType(int value) {
        this.value = value;
    }

    /**
     * 订单类型值转换
     */
    public int value() {
        return value;
    }
}
