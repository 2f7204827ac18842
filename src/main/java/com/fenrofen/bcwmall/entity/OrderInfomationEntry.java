/*
 * Holds one order's detail data and turns part of it into display rows. getAmountList builds the
 * money breakdown and getStatusList builds the order-number, status and time rows. Both read
 * through this class's own getters and return a new ArrayList of KeyValueItemEntry label/value
 * pairs on each call, so callers may change the result freely. Nested beans carry the shipping
 * address, the purchased goods with their refund state, and the payment methods. Int flags such as
 * isPopup, isCanRefund and isRefund are exposed as booleans that are true only above zero, and
 * nothing here assigns a field.
 */
package com.fenrofen.bcwmall.entity;

import android.text.TextUtils;

import com.miverio.tools.utils.DateUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.entity.enums.OrderType;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 订单详情实体
 */
public class OrderInfomationEntry extends com.miverio.tools.entity.BaseEntry {

    /**
     * title and titleContent are plain strings returned unchanged. isPopup is the flag behind
     * isNeedPopup.
     */
    private String title;
    private String titleContent;
    private int isPopup;
    /**
     * True only for a positive platformUserCouponId, so 0 (the value when unset) or a negative id
     * means no platform coupon.
     */
    public boolean hasPlatformCoupon(){
        return platformUserCouponId > 0;
    }
    public boolean isNeedPopup() {
        return (isPopup > 0);
    }

    public int getParentOrderId() {
        return parentOrderId;
    }

    private int parentOrderId;
    private int totalGoodsCount;
    private double goodsAmount;
    private double shippingFee;
    private double shopCouponFee;
    private double couponFee;
    private double redbagMoney;
    private double nmDiscountAmount;
    private double singleDiscountAmount;
    /**
     * pointAmount is an int while the other money fields are doubles. getAmountList formats it the
     * same way as the rest.
     */
    private int pointAmount;
    private double orderAmount;
    /**
     * 平台优惠券ID
     */
    private int platformUserCouponId;

    /**
     * Rows come out in a fixed order: goods total and shipping always, then shop coupon, platform
     * coupon, red bag, N元任选, points and single-item discount, each only when its amount is above
     * zero. Example: goodsAmount 100, shippingFee 0, shopCouponFee 5 and the rest 0 give three
     * rows. These are the goods total "¥" plus the formatted 100, shipping "+¥" plus the formatted
     * 0, and shop coupon "-¥" plus the formatted 5.
     */
    public ArrayList<KeyValueItemEntry> getAmountList() {
        ArrayList<KeyValueItemEntry> amountList = new ArrayList<>();
        amountList.add(new KeyValueItemEntry("商品总价", "¥" + NumberFormatUtils.formatNumber(getGoodsAmount())));
        // Shipping is always listed, even when the fee is 0, and carries a "+¥" prefix because it
        // adds to the total.
        amountList.add(new KeyValueItemEntry("运费", "+¥" + NumberFormatUtils.formatNumber(getShippingFee())));
        // Deductions get a "-¥" prefix and are skipped at zero or below, so a negative amount
        // never produces a row.
        if(getShopCouponFee()>0){
            amountList.add(new KeyValueItemEntry("店铺优惠券", "-¥" + NumberFormatUtils.formatNumber(getShopCouponFee())));
        }
        if(getCouponFee()>0){
            amountList.add(new KeyValueItemEntry("平台优惠券", "-¥" + NumberFormatUtils.formatNumber(getCouponFee())));
        }
          if(getRedbagMoney()>0){
              amountList.add(new KeyValueItemEntry("红包", "-¥" + NumberFormatUtils.formatNumber(getRedbagMoney())));
          }
        if(getNmDiscountAmount()>0){
            amountList.add(new KeyValueItemEntry("N元任选", "-¥" + NumberFormatUtils.formatNumber(getNmDiscountAmount())));
        }
        if(getPointAmount()>0){
            amountList.add(new KeyValueItemEntry("积分抵扣", "-¥" + NumberFormatUtils.formatNumber(getPointAmount())));
        }
        if(getSingleDiscountAmount()>0){
            amountList.add(new KeyValueItemEntry("单品满减", "-¥" + NumberFormatUtils.formatNumber(getSingleDiscountAmount())));
        }


        return amountList;
    }

    /**
     * Builds the order-information rows: order number, status text, payment method when one is
     * named, creation time, and payment time unless the order is unpaid or cancelled.
     */
    public ArrayList<KeyValueItemEntry> getStatusList() {
        ArrayList<KeyValueItemEntry> statusList = new ArrayList<>();

        statusList.add(new KeyValueItemEntry("订单编号",getOrderSn()));
        statusList.add(new KeyValueItemEntry("订单状态",getOrderStatusDesc()));
         // TextUtils.isEmpty treats null and "" alike, so the payment-method row appears only for
         // a non-empty payName.
         if(!TextUtils.isEmpty(getPayName())){
             statusList.add(new KeyValueItemEntry("付款方式", getPayName()));
         }
        // The creation time is always listed, and DateUtils.formatDate receives the raw createTime
        // value as stored.
        statusList.add(new KeyValueItemEntry("创建时间", DateUtils.formatDate(getCreateTime())));
        // 未付款、系统取消、用户取消这三个状态不显示支付日期。其它状态需要显示支付日期。
        if (getOrderStatus() != OrderType.NON_PAY.value() && getOrderStatus() != OrderType.SYSTEM_CANCEL.value() && getOrderStatus() != OrderType.USER_CANCEL.value()) {
            // Reached for every orderStatus other than the three compared values, including any
            // status value that equals none of them.
            statusList.add(new KeyValueItemEntry("支付时间", DateUtils.formatDate(getPayTime())));
        }

        return statusList;
    }

    private int orderId;
    private String orderSn;
    private String merchantName;
    private int merchantId;
    private int orderStatus;
    private String orderStatusDesc;
    private long createTime;
    private long payTime;
    /**
     * 付款方式
     */
    private String payName;

    /**
     * 是否使用优惠券
     */
    private int isUseCoupon;

    private int isRefund;
    private int refundId;
    private int refundStatus;
    private String refundStatusDesc;

    /**
     * This isCanRefund is order-level. Each OrdergoodsListBean has its own isCanRefund for its
     * goods line.
     */
    private int isCanRefund;
    /**
     * 商品列表
     */
    private List<OrdergoodsListBean> ordergoodsList;
    /**
     * 收货地址
     */
    private DefaultAddressDtoBean defaultAddressDto;
    /**
     * Payment methods, each with a name and a value. The getter returns the stored list, or null
     * when it was never set.
     */
    private List<PayNameListBean> payNameList;

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public double getNmDiscountAmount() {
        return nmDiscountAmount;
    }

    public double getSingleDiscountAmount() {
        return singleDiscountAmount;
    }

    /**
     * 收货地址信息
     */
    public static class DefaultAddressDtoBean extends com.miverio.tools.entity.BaseEntry {

        private int addressId;
        private String address;
        private String consignee;
        private String mobile;

        public int getAddressId() {
            return addressId;
        }

        public String getAddress() {
            return address;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }
    }

    public DefaultAddressDtoBean getDefaultAddressDto() {
        return defaultAddressDto;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public boolean isCanRefund() {
        return (isCanRefund > 0);
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getMerchantId() {
        return merchantId;
    }


    public double getGoodsAmount() {
        return goodsAmount;
    }

    public double getShopCouponFee() {
        return shopCouponFee;
    }

    public double getCouponFee() {
        return couponFee;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public double getRedbagMoney() {
        return redbagMoney;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public int getTotalGoodsCount() {
        return totalGoodsCount;
    }

    /**
     * 积分抵扣
     */
    public int getPointAmount() {
        return pointAmount;
    }


    /**
     * 服务端时间
     */

    private long nowTime;
    /**
     * 订单过期时间
     */
    private long endTime;

    /**
     * nowTime and endTime are both stored values from the same source, so endTime minus nowTime
     * gives a remaining time without reading the device's own clock.
     */
    public long getNowTime() {
        return nowTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getPayName() {
        return payName;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getIsUseCoupon() {
        return isUseCoupon;
    }

    /**
     * Reads isRefund and is true only for a positive value. The refund's id, status and status
     * text come from their own getters.
     */
    public boolean isRefunded() {
        return (isRefund > 0);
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

    public List<OrdergoodsListBean> getOrdergoodsList() {
        return ordergoodsList;
    }

    public List<PayNameListBean> getPayNameList() {
        return payNameList;
    }


    /**
     * 购买商品列表
     */
    public static class OrdergoodsListBean extends com.miverio.tools.entity.BaseEntry {

        /**
         * One purchased goods line with its own refund state, separate from the order-level refund
         * fields.
         */
        private int goodsId;
        private int number;
        private String goodsImg;
        private String goodsName;
        private double shopPrice;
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
         * A positive value means this line can be refunded; 0 or a negative value means it cannot.
         */
        public boolean isCanRefund() {
            return (isCanRefund > 0);
        }
    }

    /**
     * 支付方式列表
     */
    public static class PayNameListBean extends com.miverio.tools.entity.BaseEntry {

        /**
         * Pairs a payment method's label with a numeric value, both read as stored.
         */
        private String payName;
        private double payValue;

        public String getPayName() {
            return payName;
        }

        public double getPayValue() {
            return payValue;
        }
    }

}
