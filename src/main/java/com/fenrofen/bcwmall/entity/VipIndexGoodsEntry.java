/*
 * A banner with image and color strings, plus goods items typed as VipIndexEntry.GoodsListBean so
 * they share its showVipPrice rule; both fields stay null until assigned.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

@SuppressWarnings("unused")
public class VipIndexGoodsEntry extends BaseEntry {

    private BannerBean banner;
    private List<VipIndexEntry.GoodsListBean> goods;

    public BannerBean getBanner() {
        return banner;
    }

    public List<VipIndexEntry.GoodsListBean> getGoods() {
        return goods;
    }

    public static class BannerBean {

        private String image;
        private String color;

        public String getImage() {
            return image;
        }

        public String getColor() {
            return color;
        }
    }

}
