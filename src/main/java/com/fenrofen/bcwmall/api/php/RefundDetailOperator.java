/*
 * Fetches refund details and picks the endpoint from the ids it is given. A positive refund_id
 * selects "order/refundDetailV2"; otherwise the order id and optional goods id go to
 * "order/refundDetail". onParser(JSONObject) replaces refundDetailEntry with the mapped response
 * for getRefundDetailEntry.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.RefundDetailEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class RefundDetailOperator extends BaseOperator {

    private RefundDetailEntry refundDetailEntry = new RefundDetailEntry();

    public RefundDetailEntry getRefundDetailEntry() {
        return refundDetailEntry;
    }

    public RefundDetailOperator(Context context) {
        super(context);
    }

    /**
     * Left empty because this class assigns action only in setParams, so setParams must run before
     * the request for an action to be chosen here.
     */
    @Override
    public void initAction() {

    }

    public void setParams(int order_id, int goods_id, int refund_id) {
        // For example, (5, 0, 9) sends only refund_id 9 to the V2 action, while (5, 3, 0) sends
        // order_id 5 and goods_id 3 to the plain action.
        if (refund_id > 0) {
            params.put("refund_id", refund_id);
            action = "order/refundDetailV2";
        } else {
            params.put("order_id", order_id);
            if (goods_id > 0) {
                params.put("goods_id", goods_id);
            }
            action = "order/refundDetail";
        }
    }

    @Override
    public void onParser(JSONObject jsonObject) {
        refundDetailEntry = (RefundDetailEntry) GsonUtils.fromJson2(jsonObject.toString(), (Type) RefundDetailEntry.class);
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

}
