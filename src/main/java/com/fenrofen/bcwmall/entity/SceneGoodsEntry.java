/*
 * Carries the goods of one timed sale with its start, end and current time, and for each item its
 * prices, stock counts and a progress ratio derived from stock. GoodsBean, unlike the outer class,
 * does not extend BaseEntry.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;
import com.miverio.tools.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods for one scene. The three times are kept as text and handed to DateUtils.parseTime with the same pattern on
 * each call.
 */
@SuppressWarnings("unused")
public class SceneGoodsEntry extends BaseEntry {

    private String start_time;
    private String end_time;
    private String now_time;
    private List<GoodsBean> goods = new ArrayList<>();

    public long getStart_time() {
        return DateUtils.parseTime(start_time, "yyyy-MM-dd HH:mm:ss");
    }

    public long getEnd_time() {
        return DateUtils.parseTime(end_time, "yyyy-MM-dd HH:mm:ss");
    }

    public long getNow_time() {
        return DateUtils.parseTime(now_time, "yyyy-MM-dd HH:mm:ss");
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Replaces the list reference itself, so passing null makes getGoods return null even though
     * the list starts empty.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public static class GoodsBean {

        private int goods_id;
        private double shop_price;
        private double market_price;
        private String activity_goods_name;
        private String activity_goods_title;
        private String activity_goods_img;
        private int buy_limit_count;
        private int limit_goods_number;
        private int rest_goods_number;
        private int act_status_int;

        public int getGoods_id() {
            return goods_id;
        }

        public double getShop_price() {
            return shop_price;
        }

        public double getMarket_price() {
            return market_price;
        }

        public String getActivity_goods_name() {
            return activity_goods_name;
        }

        public String getActivity_goods_title() {
            return activity_goods_title;
        }

        public String getActivity_goods_img() {
            return activity_goods_img;
        }

        public int getBuy_limit_count() {
            return buy_limit_count;
        }

        public int getLimit_goods_number() {
            return limit_goods_number;
        }

        public int getRest_goods_number() {
            return rest_goods_number;
        }

        /**
         * Returns the field act_status_int; the getter name drops the suffix.
         */
        public int getAct_status() {
            return act_status_int;
        }

        /**
         * Share of the limit already sold, (limit - rest) / limit, e.g. limit 200 and rest 50 give
         * 150 / 200 = 0.75. A limit of 0 returns 0 so there is no division by zero. The casts to
         * double keep this from being integer division, which would give 0 for any partial sale.
         * The result is not clamped, so rest above the limit gives a negative value.
         */
        public double getProgressBarValue() {
            return getLimit_goods_number() == 0 ? 0 : (double) (getLimit_goods_number() - getRest_goods_number()) / (double) getLimit_goods_number();
        }

    }
}
