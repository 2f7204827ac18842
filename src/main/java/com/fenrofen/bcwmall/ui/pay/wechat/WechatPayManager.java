package com.fenrofen.bcwmall.ui.pay.wechat;

/**
 * Holds client payment fields. Only extData has a default value.
 */
public class WechatPayManager {

    /**
     * 微信
     */
    String appId; // 应用ID
    String nonceStr; // 随机串，防重发
    String partnerId; // 微信支付分配的商户号
    String prepayId; // 微信返回的支付交易会话ID
    String sign; // 签名
    String timeStamp; // 时间戳，防重发
    String extData = "app data"; // optional


}
