/*
 * Requests refund-initialisation data for an order, or one item in it, through the
 * "order/refundInit" action and keeps the mapped result. setParams fills the shared params map.
 * onParser(JSONObject) replaces refundInitEntry with the Gson-mapped response, and
 * getRefundInitEntry exposes it.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.RefundInitEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class RefundApplyOperator extends BaseOperator {

    /**
     * Starts as an empty entry, so the getter has an object to return before any response is
     * parsed.
     */
    private RefundInitEntry refundInitEntry = new RefundInitEntry();

    public RefundInitEntry getRefundInitEntry() {
        return refundInitEntry;
    }

    public RefundApplyOperator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action = "order/refundInit";
    }

    public void setParams(int order_id, int goods_id) {
        params.put("order_id", order_id);
        // A goods_id of zero or below leaves the key out, so only order_id is sent.
        if (goods_id > 0) {
            params.put("goods_id", goods_id);
        }
    }

    @Override
    public void onParser(JSONObject jsonObject) {
        refundInitEntry = (RefundInitEntry) GsonUtils.fromJson2(jsonObject.toString(), (Type) RefundInitEntry.class);
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

}
