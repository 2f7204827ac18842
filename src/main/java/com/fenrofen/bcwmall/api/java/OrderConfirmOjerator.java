/*
 * Builds confirm-order requests, either for the cart or for one product bought directly, and holds
 * the decoded OrderConfirmEntry. Each setParams overload sets action itself, so the overload that
 * is called picks the endpoint. The object response replaces the empty default entry that
 * getOrderConfirmEntry returns.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.OrderConfirmEntry;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderConfirmOjerator extends BaseOjerator {

    private OrderConfirmEntry orderConfirmEntry = new OrderConfirmEntry();

    public OrderConfirmOjerator(Context mContext) {
        super(mContext);
    }

    public OrderConfirmEntry getOrderConfirmEntry() {
        return orderConfirmEntry;
    }

    /**
     * 购物车确认订单
     */
    public void setParams(boolean isUseRedbag, HashMap<Integer, Integer> couponMap, int userPlatformCouponId) {

        action = "s3/order/confirmOrder";

        params.put("isUseRedbag", isUseRedbag ? 1 : 0);
        // couponMap must not be null. An empty map leaves couponMap out of the request rather than
        // sending an empty object.
        if (!couponMap.isEmpty()) {
            params.put("couponMap", GsonUtils.toJsonObject(couponMap));
        }
        // Any id of -1 or higher is sent, so -1 still goes out. Only -2 and below are left out.
        if (userPlatformCouponId > -2) {
            params.put("userPlatformCouponId", userPlatformCouponId);
        }
    }


    /**
     * 立即购买确认订单
     */
    public void setParams(int productId, boolean isUseRedbag, HashMap<Integer, Integer> couponMap, int userPlatformCouponId) {

        action = "s3/order/confirmDirGoodsOrder";

        // The direct-buy path always orders a quantity of one. The remaining fields follow the
        // same rules as the cart overload.
        params.put("goodsId", productId);
        params.put("goodsNum", 1);
        params.put("isUseRedbag", isUseRedbag ? 1 : 0);
        if (!couponMap.isEmpty()) {
            params.put("couponMap", GsonUtils.toJsonObject(couponMap));
        }
        if (userPlatformCouponId > -2) {
            params.put("userPlatformCouponId", userPlatformCouponId);
        }
    }

    /**
     * Left empty, because the endpoint comes from whichever setParams overload ran.
     */
    @Override
    public void initAction() {

    }

    @Override
    public void onParser(JSONArray jsonArray) {


    }

    @Override
    public void onParser(JSONObject data) {

        orderConfirmEntry = GsonUtils.fromJson2(data.toString(), OrderConfirmEntry.class);

    }


}
