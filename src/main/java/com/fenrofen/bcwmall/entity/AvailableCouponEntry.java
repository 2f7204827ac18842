/*
 * One coupon the user can apply to an order, with its id, name, face value, expiry and
 * free-shipping flag.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

/**
 * 下单可用优惠券. useEndTime is in milliseconds; isFreeShippingOn is 1 for a free-shipping coupon.
 */
public class AvailableCouponEntry extends BaseEntry {
    /**
     * The only field with a setter; the others are set only when the object is filled from data.
     */
    private int userCouponId;
    private String couponName;
    private double couponMoney;
    private long useEndTime;
    /**
     * Raw int rather than a boolean, so callers compare it with 1.
     */
    private int isFreeShippingOn;

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    public int getIsFreeShippingOn() {
        return isFreeShippingOn;
    }
}
