/*
 * Requests one page of the order list, optionally filtered by status, and stores the decoded
 * OrderListEntry. getOrderList returns that entry, or the empty default before a response arrives.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.OrderListEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrdersOjerator extends BaseOjerator {

    private OrderListEntry orderListEntry = new OrderListEntry();

    public OrdersOjerator(Context mContext) {
        super(mContext);
    }

    public OrderListEntry getOrderList() {
        return orderListEntry;
    }

    public void setParams(int status, int pageNo) {

        // 订单状态,小于0时不传(全部)
        if (status > -1) {
            // Status 0 is a real filter value and is sent, while -1 leaves the field out.
            params.put("orderStatus", status);
        }
        params.put("pageNo", pageNo);
        // The page size is fixed at 20, so pageNo steps through the list in blocks of 20.
        params.put("pageSize", 20);
    }

    @Override
    public void initAction() {
        action = "s3/order/orderList";

    }

    @Override
    public void onParser(JSONArray jsonArray) {


    }

    @Override
    public void onParser(JSONObject data) {

        orderListEntry = GsonUtils.fromJson2(data.toString(), OrderListEntry.class);


    }

}
