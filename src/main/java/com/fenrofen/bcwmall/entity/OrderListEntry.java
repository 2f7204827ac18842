/*
 * Holds one page of the order list: the page counters and a list of DataBean rows, each
 * summarising one order and its goods lines. Each row's OrderGoodsDtoListBean items carry refund
 * state for each goods item. DataBean has setters for orderStatus and orderStatusDesc, so a row's
 * status can be changed in place after it is built; every other field is only read.
 */
package com.fenrofen.bcwmall.entity;

import java.util.List;

/**
 * 订单列表
 */

public class OrderListEntry extends com.miverio.tools.entity.BaseEntry {

    /**
     * pageNo and pageCount are returned exactly as stored, and nothing here checks that pageNo
     * stays within pageCount.
     */
    private int pageCount;
    private int pageNo;

    private List<DataBean> data;

    public int getPageCount() {
        return pageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public List<DataBean> getData() {
        return data;
    }


    /**
     * One order row. It repeats several OrderInfomationEntry fields (status, times, popup flag,
     * parent order, platform coupon) and uses the same positive-means-true rule for flags.
     */
    public static class DataBean {
        private int orderId;
        private String orderSn;
        private String merchantName;
        private String shopName;

        private int orderStatus;
        private String orderStatusDesc;
        private long createTime;
        private long nowTime;
        private long endTime;
        /**
         * 商品数量
         */
        private int count;
        /**
         * 付款金额
         */
        private double amount;
        /**
         * 配送运费
         */
        private int shippingFee;

        private int isPopup;
        /**
         * True only for a positive isPopup.
         */
        public boolean isNeedPopup() {
            return (isPopup > 0);
        }

        private int parentOrderId;
        public int getParentOrderId() {
            return parentOrderId;
        }
        /**
         * 平台优惠券ID
         */
        private int platformUserCouponId;
        /**
         * A platform coupon counts as present only when platformUserCouponId is above zero.
         */
        public boolean hasPlatformCoupon(){
            return platformUserCouponId > 0;
        }


        private List<OrderGoodsDtoListBean> orderGoodsDtoList;

        /**
         * Setting orderStatus does not update orderStatusDesc. Callers that change one should set
         * the other so the code and the text agree.
         */
        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderStatusDesc(String orderStatusDesc) {
            this.orderStatusDesc = orderStatusDesc;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getShopName() {
            return shopName;
        }

        /**
         * shippingFee is an int here, unlike the double shippingFee in OrderInfomationEntry, so no
         * fractional part is held.
         */
        public int getShippingFee() {
            return shippingFee;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCount() {
            return count;
        }

        public double getAmount() {
            return amount;
        }

        public long getNowTime() {
            return nowTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public List<OrderGoodsDtoListBean> getOrderGoodsDtoList() {
            return orderGoodsDtoList;
        }


        /**
         * One goods line of a listed order, with its quantity, price, image and refund state.
         */
        public static class OrderGoodsDtoListBean {
            private int goodsId;
            private int number;
            private String goodsName;
            private double shopPrice;
            private String goodsImg;
            private int refundStatus;

            private String refundStatusDesc;

            private int refundId;
            private int isCanRefund;

            public int getGoodsId() {
                return goodsId;
            }

            public int getNumber() {
                return number;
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

            public int getRefundStatus() {
                return refundStatus;
            }

            public String getRefundStatusDesc() {
                return refundStatusDesc;
            }

            public int getRefundId() {
                return refundId;
            }

            /**
             * Returns the raw int flag, not a boolean, so callers must apply the
             * positive-means-yes test themselves.
             */
            public int getIsCanRefund() {
                return isCanRefund;
            }
        }
    }


}
