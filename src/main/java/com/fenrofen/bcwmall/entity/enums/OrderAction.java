/*
 * Actions on the order screen, each tied to a fixed int from 0 to 5 that value() returns.
 */
package com.fenrofen.bcwmall.entity.enums;

/**
 * 订单界面操作
 */
public enum OrderAction {
    GOPAY(0),
    CANCEL(1),
    CONFIRM_ORDER(2),
    EXTEND_RECEIVE(3),
    COMMENT(4),
    DELETE(5);
    /**
     * The -1 default is replaced by the constructor argument for every constant.
     */
    private int value = -1;

    private OrderAction(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
