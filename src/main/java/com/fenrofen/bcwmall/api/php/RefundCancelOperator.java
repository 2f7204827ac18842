/*
 * Sends a refund cancellation for an order, or one of its items, to "order/refundCancel".
 * setParams fills the params map, and both onParser overrides ignore the response body, so nothing
 * is kept from it.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

public class RefundCancelOperator extends BaseOperator {

    public RefundCancelOperator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action = "order/refundCancel";
    }

    public void setParams(int order_id, int goods_id) {
        params.put("order_id", order_id);
        // goods_id is sent only when positive; for example, (12, 0) sends just order_id 12.
        if (goods_id > 0) {
            params.put("goods_id", goods_id);
        }
    }

    @Override
    public void onParser(JSONObject jsonObject) {

    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

}
