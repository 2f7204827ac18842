/*
 * Read-only holder for four tag strings named coupon, sales, goods and actity; each is null until
 * assigned.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

public class TagItemEntry extends BaseEntry {

    private String coupon;
    private String sales;
    private String goods;
    private String actity;

    public String getGoods() {
        return goods;
    }

    public String getActity() {
        return actity;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getSales() {
        return sales;
    }
}
