/*
 * Deletes an order by sending its id to order/deleteOrder; both onParser overloads are empty, so
 * no result is stored.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDeleteOperator extends BaseOperator {

    public OrderDeleteOperator(Context context) {
        super(context);
    }
    public void setParams(int order_id){
        params.put("order_id",order_id);
    }
    @Override
    public void initAction() {
        action="order/deleteOrder";
    }

    @Override
    public void onParser(JSONObject response) {

    }

    @Override
    public void onParser(JSONArray response) {

    }

}
