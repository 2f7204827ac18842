/*
 * Holds what the pay-success screen loads: a banner image with the link it opens, and the
 * recommended goods as PaySuccessGoodsItemEntry rows.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

/**
 * 支付完成页数据: a banner with its link and the recommended goods.
 */
public class PaySuccessEntry extends BaseEntry {
    private String banner_img;
    private String banner_url;
    /**
     * May be null or empty. PaySuccessActivity checks for both before showing the list.
     */
    private List<PaySuccessGoodsItemEntry> goods_list;

    public String getBanner_img() {
        return banner_img;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public List<PaySuccessGoodsItemEntry> getGoods_list() {
        return goods_list;
    }
}
