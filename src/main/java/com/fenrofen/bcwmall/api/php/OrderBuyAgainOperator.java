/*
 * Sends an order id to cart/buyAgain; no response data is parsed or stored, since both onParser
 * overloads are empty.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderBuyAgainOperator extends BaseOperator {
    public OrderBuyAgainOperator(Context context) {
        super(context);
    }

    public void setParams(int order_id){
    params.put("order_id",order_id);
    }
    @Override
    public void initAction() {
        action="cart/buyAgain";
    }

    @Override
    public void onParser(JSONObject response) {

    }

    @Override
    public void onParser(JSONArray response) {

    }
}
