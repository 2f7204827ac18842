/*
 * Goods line used in lists, carts and orders, holding ids, names, prices, a count and check flags.
 * It can be built empty or from a GoodsDetailsEntry. CartEntry reads goods_price, goods_count and
 * is_on_sale from it to total the cart.
 */
package com.fenrofen.bcwmall.mode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsItemEntry extends BaseEntry implements Serializable {
    /**
     * Gson reads the JSON key once_buy_number into this field.
     */
    public @SerializedName("once_buy_number") int buy_limit_count = -1;
    public String goods_icon = "";
    public long goods_id = -1;
    public String goods_name = "";
    public String subtitle = "";
    public int goods_count = -1;
    public double goods_price = -1;
    public double market_price = -1;
    public double shop_price = -1;
    public boolean isChecked = false;
    public boolean isCartItemChecked = true;
    /**
     * CartEntry.countCartAmount includes this line only when the value is 1.
     */
    public int is_on_sale = 0; // 购物车_当前商品是否已下架信息
    public int goods_inventory = 0;
    public int comment_number = -1;         //评价数量
    public String cat_name = "";            //竞品系列名词

    public GoodsItemEntry() {

    }

    /**
     * Copies id, name, icon, subtitle and prices; goods_price takes shop_price and goods_count
     * starts at 0. buy_limit_count, is_on_sale and the other fields keep their defaults, so
     * countCartAmount skips a line built here until is_on_sale is set to 1.
     */
    public GoodsItemEntry(GoodsDetailsEntry goods) {
        goods_id = goods.goods_id;
        goods_name = goods.goods_name;
        goods_icon = goods.goods_icon;
        goods_count = 0;
        goods_price = goods.shop_price;
        market_price = goods.market_price;
        shop_price = goods.shop_price;
        subtitle = goods.subtitle;
    }

    /**
     * Omits the check flags, sale and inventory state, comment count and cat_name.
     */
    @Override
    public String toString() {
        return "GoodsItemEntry{" +
                "buy_limit_count=" + buy_limit_count +
                ", goods_icon='" + goods_icon + '\'' +
                ", goods_id=" + goods_id +
                ", goods_name='" + goods_name + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", goods_count=" + goods_count +
                ", goods_price=" + goods_price +
                ", market_price=" + market_price +
                ", shop_price=" + shop_price +
                '}';
    }
}
