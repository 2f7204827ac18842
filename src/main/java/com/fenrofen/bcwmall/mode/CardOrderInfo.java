/*
 * Order details for a card order: order serial, card and category ids, shipping and order times as
 * longs, and express company, invoice number and company word strings.
 */
package com.fenrofen.bcwmall.mode;

/**
 * 兑换码商品的请求参数
 */
public class CardOrderInfo extends BaseEntry {
    public String order_sn = "";
    public long card_id = -1;
    public long order_goodcatid = -1;
    public long shipping_time = -1;
    public long order_time = -1;
    public String express_company = "";
    public String invoice_no = "";
    public String company_word = "";
}
