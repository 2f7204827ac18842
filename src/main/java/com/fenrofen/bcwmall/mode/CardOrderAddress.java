/*
 * Delivery contact for a card order: street address, consignee, mobile and telephone strings.
 */
package com.fenrofen.bcwmall.mode;

/**
 * Description：兑换码商品的请求参数
 */

public class CardOrderAddress extends BaseEntry {
    public String address = "";
    public String consignee = "";
    public String mobile = "";
    public String tel = "";
}
