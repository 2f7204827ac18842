/*
 * Number of goods in the cart, from total_goods_count; it stays 0 when nothing sets it.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

/**
 * 购物车商品数量
 */
public class CartCountEntry extends BaseEntry {
    private int total_goods_count;

    public int getTotal_goods_count() {
        return total_goods_count;
    }
}
