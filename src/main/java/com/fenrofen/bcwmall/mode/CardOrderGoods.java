/*
 * Goods snapshot inside a card order: icon, image, names, purchase and comment counts, weight, and
 * market and shop prices. Numeric fields default to -1 until assigned.
 */
package com.fenrofen.bcwmall.mode;

public class CardOrderGoods extends BaseEntry {
    public String goods_icon = "";
    public long goods_id = -1;
    public String goods_name = "";
    public String subtitle = "";
    public int once_buy_number = -1;
    public int sell_number = -1;
    public int comment_number = -1;
    public double goods_weight = -1;
    public double market_price = -1;
    public double shop_price = -1;
    public int goods_number = -1;
    public String goods_img = "";
}
