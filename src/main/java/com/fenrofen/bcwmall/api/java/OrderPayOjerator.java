/*
 * Builds payment requests and stores the decoded OrderPayEntry. There are two kinds: a first
 * payment keyed by parent order, and a repayment keyed by a single order. Each setter assigns its
 * own action, so initAction stays empty, and the setter called last decides the endpoint.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.OrderPayEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderPayOjerator extends BaseOjerator {

    public OrderPayEntry getOrderPayEntry() {
        return orderPayEntry;
    }

    private OrderPayEntry orderPayEntry = new OrderPayEntry();

    public OrderPayOjerator(Context mContext) {
        super(mContext);
    }


    /**
     * 支付
     */
    public void setPayParams(int parentOrderId, boolean isCombine, int payType) {

        action = "s3/order/orderPay";

        // isCombine is sent as 1 or 0 rather than as a boolean. payType is passed through without
        // any check.
        params.put("parentOrderId", parentOrderId);
        params.put("isCombine", isCombine ? 1 : 0);
        params.put("payType", payType);
    }

    /**
     * 再次支付
     */
    public void setRePayParams(int orderId, boolean isCombine, int payType) {

        action = "s3/order/repay";

        // A repayment sends orderId in place of parentOrderId. isCombine and payType are encoded
        // exactly as in setPayParams.
        params.put("orderId", orderId);
        params.put("isCombine", isCombine ? 1 : 0);
        params.put("payType", payType);
    }

    @Override
    public void initAction() {

    }

    @Override
    public void onParser(JSONArray jsonArray) {


    }

    @Override
    public void onParser(JSONObject data) {

        orderPayEntry = GsonUtils.fromJson2(data.toString(), OrderPayEntry.class);
    }

}
