/*
 * Groups a type value, a red-bag saving amount and lists of coupon and promotion beans taken from
 * GoodsDetailEntry.DataBean. Unlike most entries here, every field has a setter, so callers can
 * fill it field by field. The two lists stay null until set.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;

public class GoodsDetailActEntry extends BaseEntry {
    private int type;

    private double redbagSave;

    /**
     * Element types are the nested beans of GoodsDetailEntry.DataBean, so changes to those classes
     * change what these lists hold.
     */
    private ArrayList<GoodsDetailEntry.DataBean.CouponBean> couponBeans;
    private ArrayList<GoodsDetailEntry.DataBean.PromotionBean> promotionBeans;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getRedbagSave() {
        return redbagSave;
    }

    public void setRedbagSave(double redbagSave) {
        this.redbagSave = redbagSave;
    }

    public ArrayList<GoodsDetailEntry.DataBean.CouponBean> getCouponBeans() {
        return couponBeans;
    }

    public void setCouponBeans(ArrayList<GoodsDetailEntry.DataBean.CouponBean> couponBeans) {
        this.couponBeans = couponBeans;
    }

    public ArrayList<GoodsDetailEntry.DataBean.PromotionBean> getPromotionBeans() {
        return promotionBeans;
    }

    public void setPromotionBeans(ArrayList<GoodsDetailEntry.DataBean.PromotionBean> promotionBeans) {
        this.promotionBeans = promotionBeans;
    }
}
