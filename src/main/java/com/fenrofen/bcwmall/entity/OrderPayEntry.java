/*
 * Holds the payment response for an order: the parent order id, a user money amount, the pay type,
 * and the data for each payment channel. That data is a WeChat parameter bean or an Alipay string.
 * Nothing here picks a channel: callers read getPayType and then the matching getter, and a
 * channel that was never set reads as null.
 */
package com.fenrofen.bcwmall.entity;

public class OrderPayEntry extends com.miverio.tools.entity.BaseEntry {

    /**
     * isVipGift is exposed as the raw int, with no boolean conversion.
     */
    public int getIsVipGift() {
        return isVipGift;
    }

    private int isVipGift;
    private int parentOrderId;
    private double userMoney;
    private int payType;
    /**
     * aliPay is a single string here, while OrderSubmitEntry wraps its Alipay data in an object.
     */
    private String aliPay;

    public int getParentOrderId() {
        return parentOrderId;
    }

    public double getUserMoney() {
        return userMoney;
    }

    public int getPayType() {
        return payType;
    }

    private WechatBean wechat;
    public WechatBean getWechat() {
        return wechat;
    }
    public String getAliPay() {
        return aliPay;
    }


    /**
     * WeChat prepay parameters, including the sign value, returned exactly as received. The
     * timestamp is a long rather than a string.
     */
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
}
