/*
 * Event bundling the address id, bonus id and pay type chosen for an order; each field starts at
 * -1 until the constructor assigns it.
 */
package com.fenrofen.bcwmall.event;

/**
 * 订单参数确认事件
 */

public class LaunchOrderEvent {
    public long address_id = -1;
    public long bonus_id = -1;
    public int pay_type = -1;

    public LaunchOrderEvent(long address_id, long bonus_id, int pay_type) {
        this.address_id = address_id;
        this.bonus_id = bonus_id;
        this.pay_type = pay_type;
    }
}
