/*
 * Lists membership packages, each with a times count, total price, creation time, a list of goods
 * records carrying market, shop and member prices, and a list of coupons. The outer data list and
 * both inner lists have no initializer, so they stay null until assigned and need a null check
 * before iterating.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

@SuppressWarnings("unused")
public class SvipPackageEntry extends BaseEntry {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference as is; nothing is copied.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int package_id;
        private int times;
        private String card_id;
        private String card_title;
        private String card_type;
        private String create_time;
        private double total_price;
        /**
         * Holds a list of GoodsIdBean records, each with its own id, name, image and prices.
         */
        private List<GoodsIdBean> goods_id;
        private List<CouponListBean> coupon_list;

        public double getTotal_price() {
            return total_price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getPackage_id() {
            return package_id;
        }

        public int getTimes() {
            return times;
        }

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public List<GoodsIdBean> getGoods_id() {
            return goods_id;
        }

        public static class GoodsIdBean {

            private int id;
            private String goods_name;
            private double market_price;
            private double shop_price;
            private double member_price;
            private String goods_img;

            public double getMember_price() {
                return member_price;
            }

            public int getId() {
                return id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public double getMarket_price() {
                return market_price;
            }

            public double getShop_price() {
                return shop_price;
            }

            public String getGoods_img() {
                return goods_img;
            }


        }

        public static class CouponListBean {

            private int id;
            private String label_name;
            /**
             * The amount is kept as a string, while the goods records use double prices.
             */
            private String money;
            /**
             * Returned as a raw int flag; this class does not turn it into a boolean.
             */
            private int is_used;

            public int getId() {
                return id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public String getMoney() {
                return money;
            }

            public int getIs_used() {
                return is_used;
            }


        }
    }
}
