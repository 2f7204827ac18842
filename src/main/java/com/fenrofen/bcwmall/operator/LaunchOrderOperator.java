/*
 * Starts checkout for the selected goods via "order/launch". setParams sends the goods ids as one
 * JSON string, and onParser maps the response onto an OrderLaunchEntry, which getOrderLaunchEntry
 * returns.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.OrderLaunchEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LaunchOrderOperator extends BaseOperator {
    public OrderLaunchEntry getOrderLaunchEntry() {
        return orderLaunchEntry;
    }

    /**
     * Unlike most operators here, this field has no initial value, so the getter returns null
     * until a mapping succeeds.
     */
    private OrderLaunchEntry orderLaunchEntry;
    public LaunchOrderOperator(Context context) {
        super(context);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "order/launch";
    }

    public void setParams(ArrayList<Long> goods_id){
        // JsonUtil.arrayToJson serialises the whole list so that the ids travel as a single
        // parameter value.
        params.put("goods_id", JsonUtil.arrayToJson(goods_id));
    }

    @Override
    public void onParser(JSONObject object) {
        if (JSONObject.NULL.equals(object))
            return;

        OrderLaunchEntry entry = (OrderLaunchEntry) JsonUtil.jsonToBean(object.toString(), OrderLaunchEntry.class);

        if (entry != null) {
            orderLaunchEntry = entry;
        }
    }

    @Override
    public void onParser(JSONArray array) {

    }
}
