/*
 * Order states, each tied to a fixed int code that value() returns; ALL uses -1 and the rest run
 * from 0 to 9.
 */
package com.fenrofen.bcwmall.entity.enums;

/**
 * 订单状态
 */
public enum OrderType {
    ALL(-1),
    NON_PAY(0),
    PAYED(1),
    SENDED(2),
    RECEIVED(3),
    EVALUATED(4),
    USER_CANCEL(5),
    SYSTEM_CANCEL(6),
    REFUND_APPLY(7),
    REFUND_OK(8),
    EXTEND_RECEIVE(9);
    /**
     * The initial 0 is replaced by each constant's constructor argument.
     */
    private int value = 0;

    private OrderType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
