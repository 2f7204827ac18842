/*
 * Stock variants of a goods group. Each StockBean is one variant with its own goods id, image and
 * prices, plus the attribute values that pick it.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品组规格. stock_sn_str is the goods' attribute values joined with ",", e.g. "红色,XL".
 */
public class CartSkuEntry extends BaseEntry {
    /**
     * Starts empty so callers can loop over it without a null check when the reply has no stock.
     */
    private List<StockBean> stock = new ArrayList<>();

    public List<StockBean> getStock() {
        return stock;
    }

    public static class StockBean extends BaseEntry {
        private int goods_id;
        /**
         * A selection matches only when it is joined the same way and in the same order: "XL,红色"
         * does not equal "红色,XL".
         */
        private String stock_sn_str;
        private String goods_img;
        private double shop_price;
        private double market_price;

        public int getGoods_id() {
            return goods_id;
        }

        public String getStock_sn_str() {
            return stock_sn_str;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public double getShop_price() {
            return shop_price;
        }

        public double getMarket_price() {
            return market_price;
        }
    }
}
