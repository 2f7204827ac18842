/*
 * Fetches one page of the user's orders from "order/orders", filtered by a status code. The
 * response object is mapped onto an OrderListEntry that getOrderList returns.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.OrderListEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 我的订单接口
 */

public class OrderListOperator extends BaseOperator {

    /**
     * Stays empty until a non-null mapping replaces it.
     */
    private OrderListEntry orderList = new OrderListEntry();

    public OrderListOperator(Context context) {
        super(context);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "order/orders";
    }


    /**
     * type is sent as the status filter value and page as the page number. Neither is
     * range-checked here.
     */
    public void setParams(int type,int page){
        params.put("order_fitler_status",type);
        params.put("page",page);
    }


    @Override
    public void onParser(JSONObject object) {
        OrderListEntry list = (OrderListEntry) JsonUtil.jsonToBean(object.toString(), OrderListEntry.class);
        if (list != null)
            orderList = list;

    }

    @Override
    public void onParser(JSONArray array) {

    }

    public OrderListEntry getOrderList() {
        return orderList;
    }
}
