/*
 * Holds the order-confirmation data for a checkout: red-bag and platform-coupon deductions, the
 * money totals, a postage breakdown and a per-merchant list of cart lines. The nesting runs from
 * this entry to OrderMerchantListDtoListBean (one per merchant) to CartDtoListBean (one per cart
 * line), with PostageBean as a separate flat list. Nothing in these classes assigns a field, so
 * every value is whatever was put into the object when it was built. An unset number reads as 0
 * and an unset object or list as null. Int flags are exposed as booleans that are true only for
 * values above zero.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

/**
 * @desc 订单实体
 */
public class OrderConfirmEntry extends BaseEntry {

    /**
     * 平台红包抵扣金额
     */
    private double redbagMoney;
    /**
     * 是否抵扣红包
     */
    private int isUseRedbag;
    /**
     * 最多可使用的红包金额
     */
    private double maxRedbagMoney;
    /**
     * 红包链接
     */
    private String redJumpAPPUrl;
    /**
     * 是否显示领红包按钮
     */
    private int isShowMaxRedMoney;
    /**
     * 平台优惠券usercouponID
     */
    private int platformUserCouponId;
    /**
     * 平台优惠券抵扣金额
     */
    private double platformUserCouponMoney;
    /**
     * 平台优惠券名称
     */
    private String platformUserCouponName;
    /**
     * 商品总金额
     */
    private double totalGoodsMoney;

    /**
     * 总优惠额
     */
    private double totalDiscountMoney;

    /**
     * 优惠券金额;红包金额
     */
    private double totalCouponMoney;
    /**
     * 总支付金额
     */
    private double totalMoney;
    /**
     * 商品总数量
     */
    private int totalGoodsCount;
    /**
     * 总运费
     */
    private int totalPostage;
    /**
     * 运费列表
     */
    private List<PostageBean> postageList;
    /**
     * The per-merchant groups of the order. The getter returns this list itself, so changes a
     * caller makes show up in this entry, and it is null when no list was set.
     */
    private List<OrderMerchantListDtoListBean> orderMerchantListDtoList;

    public int getPlatformUserCouponId() {
        return platformUserCouponId;
    }

    public double getPlatformUserCouponMoney() {
        return platformUserCouponMoney;
    }

    public String getPlatformUserCouponName() {
        return platformUserCouponName;
    }

    /**
     * True only when the stored flag is positive: 1 gives true, while 0 or any negative value
     * gives false.
     */
    public boolean isShowMaxRedMoney() {
        return (isShowMaxRedMoney > 0);
    }

    public double getMaxRedbagMoney() {
        return maxRedbagMoney;
    }

    public String getRedJumpAPPUrl() {
        return redJumpAPPUrl;
    }

    public double getTotalGoodsMoney() {
        return totalGoodsMoney;
    }

    public double getTotalDiscountMoney() {
        return totalDiscountMoney;
    }

    public double getRedbagMoney() {
        return redbagMoney;
    }

    public double getTotalCouponMoney() {
        return totalCouponMoney;
    }

    /**
     * Follows the same positive-means-yes rule as isShowMaxRedMoney. The amount actually deducted
     * is read separately through getRedbagMoney.
     */
    public boolean isUseRedbag() {
        return (isUseRedbag > 0);
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public int getTotalGoodsCount() {
        return totalGoodsCount;
    }

    /**
     * Total postage is kept as a whole number, while each PostageBean amount and each merchant's
     * postage are doubles.
     */
    public int getTotalPostage() {
        return totalPostage;
    }

    public List<PostageBean> getPostageList() {
        return postageList;
    }

    public List<OrderMerchantListDtoListBean> getOrderMerchantListDtoList() {
        return orderMerchantListDtoList;
    }

    /**
     * One named postage charge in the order's postage list, read as stored.
     */
    public static class PostageBean {

        private String name;
        private double amount;


        public double getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 店铺商品清单列表
     */
    public static class OrderMerchantListDtoListBean {

        /**
         * 满金额不包邮，包邮时提示
         */
        private double couponLimitAmount;

        /**
         * Identity fields and per-merchant figures for this group. The order-wide totals are
         * separate fields on the outer entry.
         */
        private int merchantId;
        private String merchantName;
        private int goodsCount;
        private double postage;
        private double orderAmount;
        /**
         * 已用店铺优惠券ID
         */
        private int userCouponId;
        /**
         * 已用店铺优惠券名称
         */
        private String userCouponName;
        /**
         * The cart lines in this merchant group, returned as the stored list (null if none was
         * set).
         */
        private List<CartDtoListBean> cartDtoList;

        public double getCouponLimitAmount() {
            return couponLimitAmount;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public double getPostage() {
            return postage;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public int getUserCouponId() {
            return userCouponId;
        }

        public String getUserCouponName() {
            return userCouponName;
        }

        public List<CartDtoListBean> getCartDtoList() {
            return cartDtoList;
        }

        /**
         * One cart line: a goods item with its quantity, prices, image, description and chosen
         * property values.
         */
        public static class CartDtoListBean {

            private int id;
            private int number;
            private int goodsId;
            private String goodsImg;
            private String goodsName;
            /**
             * 现价
             */
            private double shopPrice;
            /**
             * 原价
             */
            private double marketPrice;
            private String desc;
            private String propertyValues;
            private int groupId;
            /**
             * 商品总金额
             */
            private double goodsAmount;

            public int getNumber() {
                return number;
            }

            /**
             * id, goodsId and groupId are separate identifiers, each read directly from its own
             * field.
             */
            public int getId() {
                return id;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public double getShopPrice() {
                return shopPrice;
            }

            public String getDesc() {
                return desc;
            }

            public String getPropertyValues() {
                return propertyValues;
            }

            public int getGroupId() {
                return groupId;
            }
        }
    }


}
