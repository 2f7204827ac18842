/*
 * One refund record in a list, with ids, a status code and its text, the shop name and the ordered
 * goods. Only the status code and its text have setters, so those two are the only parts a caller
 * can change after the record is built.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;

@SuppressWarnings({"WeakerAccess", "unused"})
public class RefundsEntry extends BaseEntry {

    private int refund_id;
    private int order_id;
    private int refund_status;
    private String refund_status_desc;
    private int order_fitler_status;
    private String shop_name;

    // Starts empty; getOrder_goods returns this same list, not a copy.
    private ArrayList<GoodsItemEntry> order_goods = new ArrayList<>();

    public int getRefund_id() {
        return refund_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public String getRefund_status_desc() {
        return refund_status_desc;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public void setRefund_status_desc(String refund_status_desc) {
        this.refund_status_desc = refund_status_desc;
    }

    public int getOrder_fitler_status() {
        return order_fitler_status;
    }

    public String getShop_name() {
        return shop_name;
    }

    public ArrayList<GoodsItemEntry> getOrder_goods() {
        return order_goods;
    }
}
