/*
 * Holds flash-sale goods for the index page. Each GoodsBean carries prices, a label, an activity
 * name, title and image, limit and rest counts, and a tag object. getTagList and getTagListByCount
 * build label lists, showVipPrice compares the vip and shop prices, and getProgressBarValue gives
 * the share of the limit already taken. The tag and vip logic matches GoodsItemEntry, and the
 * progress formula matches GoodsDetailEntry.DataBean.
 */
package com.fenrofen.bcwmall.entity;

import android.text.TextUtils;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;
import java.util.List;

public class IndexSaleEntry extends BaseEntry {

    /**
     * Null until assigned; getGoods does not substitute an empty list.
     */
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {

        private String goods_label;
        private int goods_id;
        private double shop_price;
        private double market_price;
        private String activity_goods_name;
        private String activity_goods_title;
        private String activity_goods_img;
        private int limit_goods_number;
        private int rest_goods_number;

        private double vip_price;
        private TagItemEntry tag_list;

        public String getGoods_label() {
            return goods_label;
        }

        /**
         * Builds a new list on each call, adding the sales, coupon and goods labels in that order
         * and skipping any that TextUtils.isEmpty reports as null or empty.
         */
        public  List<String> getTagList() {
            List<String> list = new ArrayList<>();
            if(tag_list == null){
                return list;
            }
            if(!TextUtils.isEmpty(tag_list.getSales())){
                list.add(tag_list.getSales());
            }
            if(!TextUtils.isEmpty(tag_list.getCoupon())){
                list.add(tag_list.getCoupon());
            }
            if(!TextUtils.isEmpty(tag_list.getGoods())){
                list.add(tag_list.getGoods());
            }
            return list;
        }

        /**
         * A count of 0 or less returns an empty list, and a count above the number of tags returns
         * all of them. Otherwise it returns a subList view of a fresh list, so editing it leaves
         * the entry unchanged. With [A, B, C], count 2 gives [A, B].
         */
        public List<String> getTagListByCount(int count) {
            if(count <= 0){
                return new ArrayList<>();
            }
            if(count > getTagList().size()){
                return getTagList();
            }
            return getTagList().subList(0,count);
        }

        /**
         * True only for a vip price above 0 and below the shop price: vip 9.9 with shop 12 gives
         * true.
         */
        public boolean showVipPrice(){
            return  getVip_price() > 0 && getVip_price() < getShop_price();
        }

        /**
         * limit 50 and rest 20 give (50-20)/50 = 0.6; a zero limit returns 0.0 rather than
         * dividing by zero.
         */
        public double getProgressBarValue(){
            if(getLimit_goods_number() == 0){
                return 0.0d;
            }
            return ((double) (getLimit_goods_number() - getRest_goods_number())) / ((double) getLimit_goods_number());
        }

        public int getGoods_id() {
            return goods_id;
        }

        public double getShop_price() {
            return shop_price;
        }

        public double getMarket_price() {
            return market_price;
        }

        public double getVip_price() {
            return vip_price;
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

        public int getLimit_goods_number() {
            return limit_goods_number;
        }

        public int getRest_goods_number() {
            return rest_goods_number;
        }
    }
}
