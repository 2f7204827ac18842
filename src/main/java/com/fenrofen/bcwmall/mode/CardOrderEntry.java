/*
 * Card order made of address, order info and goods parts, each created non-null at construction.
 */
package com.fenrofen.bcwmall.mode;

/**
 * Description：兑换码商品的请求参数
 */

public class CardOrderEntry extends BaseEntry {
    public CardOrderAddress order_address = new CardOrderAddress();
    public CardOrderInfo order_info = new CardOrderInfo();
    public CardOrderGoods order_goods = new CardOrderGoods();
}
