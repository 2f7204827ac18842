/*
 * Result of creating an order: an Order with id, serial, total fee and pay type, a PayStatus with
 * status and description, and a token string.
 */
package com.fenrofen.bcwmall.mode;

import java.io.Serializable;

public class CreateOrderEntry extends BaseEntry {
    public Order order = new Order();
    public PayStatus payStatus = new PayStatus();
    public String token = "";

    /**
     * Order and PayStatus are inner non-static classes, so each instance keeps a hidden reference
     * to its CreateOrderEntry, and serializing one also writes that enclosing object.
     */
    public class Order implements Serializable {
        public String order_id = "";
        public String order_sn = "";
        public double total_fee = -1;
        public int pay_type = -1;
        public String pay_type_name = "";
        public String order_body = "";
        public String order_title = "";
    }

    public class PayStatus implements Serializable {
        public int status = -1;
        public String desc = "";
    }
}
