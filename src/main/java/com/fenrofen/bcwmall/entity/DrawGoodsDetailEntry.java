package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

/**
 * 抽奖实物奖品
 */
public class DrawGoodsDetailEntry extends BaseEntry {
    private int goodsId;
    private String goodsName;
    private String goodsImg;
    private double shopPrice;

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public double getShopPrice() {
        return shopPrice;
    }
}
