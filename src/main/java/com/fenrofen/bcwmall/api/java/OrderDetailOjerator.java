/*
 * Fetches one order's details and decodes the object response into an OrderInfomationEntry, which
 * replaces the empty default returned by the getter. initAction only sets method to 0. The path
 * comes from getAction as a template.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.OrderInfomationEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDetailOjerator extends BaseOjerator {

    public OrderInfomationEntry getOrderInfomationEntry() {
        return orderInfomationEntry;
    }

    private OrderInfomationEntry orderInfomationEntry = new OrderInfomationEntry();

    public OrderDetailOjerator(Context mContext) {
        super(mContext);
    }


    @Override
    public void initAction() {
        method = 0;

    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

    @Override
    public void onParser(JSONObject data) {

        orderInfomationEntry = GsonUtils.fromJson2(data.toString(), OrderInfomationEntry.class);

    }

    /**
     * The %d placeholder is not filled here. An integer order id has to be substituted before the
     * returned string is a usable path.
     */
    public String getAction() {
        return "s3/order/orderDetail?orderId=%d";
    }
}
