/*
 * Holds a list of goods for new users. Each NewUserGoodsListBean carries an id, image, name,
 * description, shop price and coupon price, all returned as stored. The list is null until
 * assigned, and nothing here combines the two prices.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

public class InviteGoodsEntity extends BaseEntry{

    private List<NewUserGoodsListBean> newUserGoodsList;

    public List<NewUserGoodsListBean> getNewUserGoodsList() {
        return newUserGoodsList;
    }

    /**
     * A plain holder; unlike the other goods entries, it has no tag or vip-price helpers.
     */
    public static class NewUserGoodsListBean {

        private int goodsId;
        private String goodsImg;
        private String goodsName;
        private String goodsDesc;
        private double shopPrice;
        private double couponPrice;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public double getShopPrice() {
            return shopPrice;
        }

        public double getCouponPrice() {
            return couponPrice;
        }
    }
}
