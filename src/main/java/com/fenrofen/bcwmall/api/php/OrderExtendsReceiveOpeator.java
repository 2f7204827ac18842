/*
 * Sends an order id to order/extendReceipt; both onParser overloads are empty, so this operator
 * keeps no result.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderExtendsReceiveOpeator extends BaseOperator {
    public OrderExtendsReceiveOpeator(Context context) {
        super(context);
    }

    public void setParams(int order_id){
        params.put("order_id",order_id);
    }

    @Override
    public void initAction() {
        action="order/extendReceipt";
    }

    @Override
    public void onParser(JSONObject response) {

    }

    @Override
    public void onParser(JSONArray response) {

    }
}
