/*
 * Holds a list of coupon DataBean objects, each with an id, an is_get value, type, term, name,
 * money and limit amounts, and start and end times. Every value comes back as stored: the times
 * stay strings, and nothing here parses them or compares use_money with use_limit. data is null
 * until assigned.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

public class GoodsCouponsEntry extends BaseEntry {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
    /**
     * Each coupon is its own BaseEntry subclass with getters only, and its time fields are
     * returned as raw strings.
     */
    public static class DataBean extends BaseEntry{

        private int coupon_id;
        private int is_get;
        private int coupon_type;
        private int use_term;
        private String use_start_time;
        private String use_end_time;
        private String cou_name;

        private double use_money;
        private double use_limit;

        public int getCoupon_id() {
            return coupon_id;
        }

        public int getIs_get() {
            return is_get;
        }

        public String getCou_name() {
            return cou_name;
        }

        public double getUse_money() {
            return use_money;
        }

        public double getUse_limit() {
            return use_limit;
        }


        public int getCoupon_type() {
            return coupon_type;
        }

        public int getUse_term() {
            return use_term;
        }

        public String getUse_start_time() {
            return use_start_time;
        }

        public String getUse_end_time() {
            return use_end_time;
        }
    }
}
