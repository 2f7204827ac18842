/*
 * Cart reply grouped by shop. Each MerchantBean holds its goods in otherList and, when the shop
 * runs one, a pick-any offer whose goods sit in arbitrarilyList. invalidList holds further lines
 * outside any shop. Every line uses the same CartGoodsBean, and both shops and lines expose
 * isChecked, which turns the server's 0 into true. The top level also carries the server's
 * selected count, total and discount.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表. isChecked comes as the server sends it in s3/cart/edit: 0 = checked, 1 = not checked.
 */
public class CartEntry extends BaseEntry {

    /**
     * These totals come from the server as they are; nothing here recomputes them from the lines,
     * so they reflect the last reply only.
     */
    private int selectedCount;
    private double totalFree;
    private double discount;
    /**
     * Initialized lists mean a reply without these keys still yields empty lists that can be
     * iterated without a null check.
     */
    private List<MerchantBean> cartMerchantListDtoList = new ArrayList<>();
    private List<CartGoodsBean> invalidList = new ArrayList<>();

    public int getSelectedCount() {
        return selectedCount;
    }

    public double getTotalFree() {
        return totalFree;
    }

    public double getDiscount() {
        return discount;
    }

    public List<MerchantBean> getCartMerchantListDtoList() {
        return cartMerchantListDtoList;
    }

    public List<CartGoodsBean> getInvalidList() {
        return invalidList;
    }

    public static class MerchantBean extends BaseEntry {
        private int merchantId;
        private String merchantName;
        private String postageDesc;
        /**
         * Same inverted flag as on the lines: 0 means checked, so a missing field, which keeps the
         * int default 0, reads as checked.
         */
        private int isChecked;
        private List<CartGoodsBean> otherList = new ArrayList<>();
        /** N元任选, null when the shop has none */
        private ArbitrarilyBean arbitrarilyDto;

        public int getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getPostageDesc() {
            return postageDesc;
        }

        public boolean isChecked() {
            return isChecked == 0;
        }

        public List<CartGoodsBean> getOtherList() {
            return otherList;
        }

        public ArbitrarilyBean getArbitrarilyDto() {
            return arbitrarilyDto;
        }
    }

    public static class ArbitrarilyBean extends BaseEntry {
        private String arbitrarilyTips;
        private String desc;
        private String arbitrarilyUrl;
        /**
         * No initializer, unlike the other lists, so this can be null even when arbitrarilyDto is
         * present.
         */
        private List<CartGoodsBean> arbitrarilyList;

        public String getArbitrarilyTips() {
            return arbitrarilyTips;
        }

        public String getDesc() {
            return desc;
        }

        public String getArbitrarilyUrl() {
            return arbitrarilyUrl;
        }

        public List<CartGoodsBean> getArbitrarilyList() {
            return arbitrarilyList;
        }
    }

    /**
     * One cart line: id is the cart id, actId/actName the goods' promotion (0 and "" without one).
     */
    public static class CartGoodsBean extends BaseEntry {
        /**
         * The cart id, which is not the goodsId below.
         */
        private int id;
        private int goodsId;
        private int groupId;
        private String goodsName;
        private String goodsImg;
        private double shopPrice;
        private int number;
        private String propertyValues;
        private int actId;
        private String actName;
        private String desc;
        private int isChecked;

        public int getId() {
            return id;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getGroupId() {
            return groupId;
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

        public int getNumber() {
            return number;
        }

        public String getPropertyValues() {
            return propertyValues;
        }

        public int getActId() {
            return actId;
        }

        public String getActName() {
            return actName;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * true for 0, the server's checked value; 1 gives false.
         */
        public boolean isChecked() {
            return isChecked == 0;
        }
    }
}
