/*
 * Id and name pair for one trade; unlike most entries here it extends no base class.
 */
package com.fenrofen.bcwmall.entity;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class TradeItemEntry {
    private int id;
    private String trade_name;

    public int getId() {
        return id;
    }

    public String getTrade_name() {
        return trade_name;
    }
}
