/*
 * Holds the result of submitting an order: the parent order id, a user money amount, the pay type,
 * and the data for the payment channels. It has the same shape as OrderPayEntry, except that the
 * Alipay data is an AlipayBean. Its payInfo string is read through getAliPay().getPayInfo(), which
 * throws a NullPointerException if aliPay was never set.
 */
package com.fenrofen.bcwmall.entity;

public class OrderSubmitEntry extends com.miverio.tools.entity.BaseEntry {

    private int isVipGift;
    private int parentOrderId;
    private int payType;
    private double userMoney;
    private WechatBean wechat;
    private AlipayBean aliPay;

    /**
     * Returns the raw isVipGift int, under a different name from OrderPayEntry's getIsVipGift.
     */
    public int getVipGiftStatus() {
        return isVipGift;
    }


    public double getUserMoney() {
        return userMoney;
    }

    public int getParentOrderId() {
        return parentOrderId;
    }


    public int getPayType() {
        return payType;
    }

    public WechatBean getWechat() {
        return wechat;
    }
    public AlipayBean getAliPay() {
        return aliPay;
    }
    public static class WechatBean {
        private String appid;
        private String noncestr;
        private String partnerid;
        private String prepayid;
        private String sign;
        private long timestamp;

        public String getAppid() {
            return appid;
        }

        public String getSign() {
            return sign;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }


    /**
     * Wraps the Alipay payment string in a payInfo field.
     */
    public static class AlipayBean {

        private String payInfo;

        public String getPayInfo() {
            return payInfo;
        }
    }
}
