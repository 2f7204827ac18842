/*
 * Fetches order status counts from order/orderStatus without parameters and keeps the object
 * response, mapped by Gson, as an OrderStatusCountEntry.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.OrderStatusCountEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderStatusOperator  extends BaseOperator {
    /**
     * Starts as an empty entry, so getOrderStatusCountEntry returns an object, not null, before
     * the first parse.
     */
    private OrderStatusCountEntry orderStatusCountEntry=new OrderStatusCountEntry();
    public OrderStatusOperator(Context context) {
        super(context);
    }
    public OrderStatusCountEntry getOrderStatusCountEntry(){
        return orderStatusCountEntry;
    }
    @Override
    public void initAction() {
        action="order/orderStatus";
    }

    @Override
    public void onParser(JSONObject response) {
        orderStatusCountEntry=GsonUtils.fromJson2(response.toString(), OrderStatusCountEntry.class);
    }

    @Override
    public void onParser(JSONArray response) {

    }

}
