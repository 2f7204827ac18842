/*
 * Holds a parent order's payment amount together with a breakdown for each shop, giving goods
 * count and order amount.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

public class PlatformMerchantEntry extends BaseEntry {

    private int parentOrderId;
    private double payAmount;
    private List<MerchantListDtoBean> merchantListDto;

    public int getParentOrderId() {
        return parentOrderId;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public List<MerchantListDtoBean> getMerchantListDto() {
        return merchantListDto;
    }

    /**
     * One shop's share of the parent order. Nothing here checks that the shop amounts add up to
     * payAmount.
     */
    public static class MerchantListDtoBean {

        private int goodsCount;
        private double orderAmount;
        private String shopName;

        public int getGoodsCount() {
            return goodsCount;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
