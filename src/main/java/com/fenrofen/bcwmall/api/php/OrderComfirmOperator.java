/*
 * Sends one order id to order/conform; both onParser overloads are empty, so the response yields
 * no stored result or getter.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderComfirmOperator extends BaseOperator {
    public OrderComfirmOperator(Context context) {
        super(context);
    }
    public void setParams(int order_id){
        params.put("order_id",order_id);
    }
    @Override
    public void initAction() {
        action="order/conform";
    }

    @Override
    public void onParser(JSONObject response) {

    }

    @Override
    public void onParser(JSONArray response) {

    }

}
