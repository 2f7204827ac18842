/*
 * Places an order, either from the cart or as a direct purchase of one product, and stores the
 * decoded OrderSubmitEntry. Each setParams overload picks its own endpoint. Each also flattens the
 * coupon map into a comma-separated list of ids. Unlike the confirm requests, both overloads
 * always send the platform coupon id.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.miverio.tools.utils.StringUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.OrderSubmitEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 下单
 */
public class OrderSubmitOjerator extends BaseOjerator {

    public OrderSubmitEntry getOrderSubmitEntry() {
        return orderSubmitEntry;
    }

    private OrderSubmitEntry orderSubmitEntry = new OrderSubmitEntry();

    public OrderSubmitOjerator(Context mContext) {
        super(mContext);
    }


    /**
     * 购物车下单
     */
    public void setParams(long addressId, boolean isUseRedbag, Map<Integer, Integer> couponMap, int userPlatformCouponId) {

        action = "s3/order/v1/addOrder";

        params.put("addressId", addressId);
        params.put("isUseRedbag", isUseRedbag ? 1 : 0);
        params.put("useragentCat", 4);
        // Only the map values are used and the keys are ignored. A value of 0 or below is treated
        // as absent and skipped. For example, values 12, 0 and 40 give "12,40", in the map's
        // iteration order.
        List<Integer> userCouponIds = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : couponMap.entrySet()) {
            Integer couponId = entry.getValue();
            if (couponId > 0) {
                userCouponIds.add(couponId);
            }
        }
        // When no positive id remains, userCouponIds is left out entirely rather than sent empty.
        if (!userCouponIds.isEmpty()) {
            params.put("userCouponIds", StringUtils.join(userCouponIds, ","));
        }

        // Sent whatever its value, negatives included.
        params.put("platUserformCouponId", userPlatformCouponId);

    }

    /**
     * 立即购买下单
     */
    public void setParams(int productId, long addressId, boolean isUseRedbag, Map<Integer, Integer> couponMap, int userPlatformCouponId) {

        action = "s3/order/v1/addDirOrder";

        // Direct purchase fixes the quantity at one. Apart from goodsId and goodsNum, it builds
        // the same fields as the cart overload.
        params.put("goodsId", productId);
        params.put("goodsNum", 1);
        params.put("addressId", addressId);
        params.put("isUseRedbag", isUseRedbag ? 1 : 0);
        List<Integer> userCouponIds = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : couponMap.entrySet()) {
            Integer couponId = entry.getValue();
            if (couponId > 0) {
                userCouponIds.add(couponId);
            }
        }
        params.put("useragentCat", 4);
        if (!userCouponIds.isEmpty()) {
            params.put("userCouponIds", StringUtils.join(userCouponIds, ","));
        }

        // Sent without any range check, as in the cart overload.
        params.put("platUserformCouponId", userPlatformCouponId);

    }

    @Override
    public void initAction() {

    }

    @Override
    public void onParser(JSONArray jsonArray) {


    }

    @Override
    public void onParser(JSONObject data) {

        orderSubmitEntry = GsonUtils.fromJson2(data.toString(), OrderSubmitEntry.class);
    }

}
