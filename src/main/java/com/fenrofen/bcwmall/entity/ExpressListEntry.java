/*
 * Carries the data for sending goods back: the express company names to choose from, and one
 * ExpressGoodsEntry with the returned goods' name, image, number and price.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;

/**
 * 退货快递: the express company names to pick from and the goods being sent back.
 */
public class ExpressListEntry extends BaseEntry {
    /**
     * The names are plain strings. Neither this list nor goods has a default, so either can be
     * null.
     */
    private ArrayList<String> list;
    private ExpressGoodsEntry goods;

    public ArrayList<String> getList() {
        return list;
    }

    public ExpressGoodsEntry getGoods() {
        return goods;
    }

    public static class ExpressGoodsEntry extends BaseEntry {
        private String goods_name;
        private String goods_img;
        private int goods_number;
        private double shop_price;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public double getShop_price() {
            return shop_price;
        }
    }
}
