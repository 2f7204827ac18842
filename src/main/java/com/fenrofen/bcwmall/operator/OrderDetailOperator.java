/*
 * Loads one order's details from "order/detial" by order id, mapping the response object onto an
 * OrderDetailEntry that getOrderDetail returns.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.OrderDetailEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 订单详情接口
 */

public class OrderDetailOperator extends BaseOperator {

    /**
     * Starts as an empty entry and is replaced only when JsonUtil.jsonToBean returns non-null, so
     * a failed parse leaves the earlier detail in place.
     */
    private OrderDetailEntry orderDetail = new OrderDetailEntry();

    public OrderDetailOperator(Context context) {
        super(context);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "order/detial";
    }


    public void setParams(long order_id){
        params.put("order_id",order_id);
    }

    @Override
    public void onParser(JSONObject object) {
        OrderDetailEntry order = (OrderDetailEntry) JsonUtil.jsonToBean(object.toString(), OrderDetailEntry.class);
        if (order != null)
            orderDetail = order;
    }

    @Override
    public void onParser(JSONArray array) {

    }

    public OrderDetailEntry getOrderDetail() {
        return orderDetail;
    }
}
