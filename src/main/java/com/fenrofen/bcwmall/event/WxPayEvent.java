/*
 * Carries a WeChat Pay status code and, optionally, a total amount and a VIP gift value. The
 * one-argument constructor leaves the amount at 0.0 and the gift value at 0.
 */
package com.fenrofen.bcwmall.event;

/**
 * 微信支付事件
 */
public class WxPayEvent {
    private int payStatus = 0;
    private double totalAmount;
    private int vipGiftValue;

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getVipGiftValue() {
        return vipGiftValue;
    }

    public WxPayEvent(int payStatus) {
        this.payStatus = payStatus;
    }

    public WxPayEvent(int payStatus, double totalAmount, int vipGiftValue) {
        this.payStatus = payStatus;
        this.totalAmount = totalAmount;
        this.vipGiftValue = vipGiftValue;
    }
}
