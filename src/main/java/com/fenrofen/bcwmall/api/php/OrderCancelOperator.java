/*
 * Cancels an order through order/cancle and keeps nothing from the response.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderCancelOperator  extends BaseOperator{

    public OrderCancelOperator(Context context) {
        super(context);
    }
    public void setParams(int param,boolean isParentOrder){
        // The flag picks the key: setParams(12, true) sends parent_id 12, setParams(12, false)
        // sends order_id 12; one call never adds both.
        if(isParentOrder)
            params.put("parent_id",param);
        else
            params.put("order_id",param);
    }
    @Override
    public void initAction() {
        action="order/cancle";
    }

    @Override
    public void onParser(JSONObject response) {

    }

    @Override
    public void onParser(JSONArray response) {

    }

}
