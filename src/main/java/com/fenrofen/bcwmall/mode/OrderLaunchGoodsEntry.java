/*
 * Goods line for order launch, with id, count and price held as strings rather than numbers, plus
 * a sale flag and a message.
 */
package com.fenrofen.bcwmall.mode;

public class OrderLaunchGoodsEntry extends BaseEntry {
    public String goods_icon = "";
    public String goods_id = "";
    public String goods_name = "";
    public String subtitle = "";
    public String goods_count = "";
    public String goods_price = "";
    public int is_on_sale = -1;
    public String goods_message="";
}
