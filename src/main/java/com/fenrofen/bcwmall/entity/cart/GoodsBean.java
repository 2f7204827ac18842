/*
 * A cart row for one goods item. It is a CartItemBean so the cart layout can mix it with ShopBean
 * rows, and every field has a setter so rows can be filled in code. InvalidGoodsBean reuses all of
 * these fields for the invalid goods.
 */
package com.fenrofen.bcwmall.entity.cart;

import com.fenrofen.bcwmall.widget.cartlayout.bean.CartItemBean;

/**
 * 购物车商品行. index is the row's place among its shop's goods and count the number of those
 * goods, so index == count - 1 marks the shop's last row.
 */
public class GoodsBean extends CartItemBean {
    private int cartId;
    private int main_sku_group_Id;
    private String goods_name;
    private String goods_img;
    private String goods_sku;
    private double goods_price;
    private int goods_amount;
    /**
     * Zero-based place within the shop's goods. For example, with count 3 the rows have index 0, 1
     * and 2, and only index 2 passes the last-row test, since 2 == 3 - 1.
     */
    private int index;
    /**
     * Every row of one shop must carry the same count, and it must be reset on each of them when a
     * row is added or removed. Otherwise the last-row test marks the wrong row, or none.
     */
    private int count;

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public int getMain_sku_group_Id() {
        return main_sku_group_Id;
    }

    public void setMain_sku_group_Id(int main_sku_group_Id) {
        this.main_sku_group_Id = main_sku_group_Id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_sku() {
        return goods_sku;
    }

    public void setGoods_sku(String goods_sku) {
        this.goods_sku = goods_sku;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(int goods_amount) {
        this.goods_amount = goods_amount;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
