/*
 * Submits a refund application to "order/refundCommit" from the values passed to setParams, and
 * keeps nothing from the response because both onParser overrides are empty. order_id,
 * refund_reason and refund_money are always put; the other fields are added only when they carry a
 * value.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;
import android.text.TextUtils;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RefundCommitOperator extends BaseOperator {

    public RefundCommitOperator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action = "order/refundCommit";
    }

    public void setParams(int refund_id, int order_id, int goods_id, String refund_reason, String refund_money, String apply_service, String description, ArrayList<String> refund_images) {
        params.put("order_id", order_id);
        params.put("refund_reason", refund_reason);
        params.put("refund_money", refund_money);
        // Ids of zero or below are left out of the request, so (0, 8, 0, ...) sends order_id 8
        // without refund_id or goods_id.
        if (refund_id > 0) {
            params.put("refund_id", refund_id);
        }
        if (goods_id > 0) {
            params.put("goods_id", goods_id);
        }
        // apply_service and description are skipped when null or empty, since TextUtils.isEmpty
        // treats both alike.
        if (!TextUtils.isEmpty(apply_service)) {
            params.put("apply_service", apply_service);
        }
        if (!TextUtils.isEmpty(description)) {
            params.put("description", description);
        }
        // refund_images must not be null, because size() is called on it; a non-empty list is sent
        // as the JSON array that GsonUtils.toJsonArray builds from it.
        if (refund_images.size() > 0) {
            params.put("refund_images", GsonUtils.toJsonArray(refund_images));
        }
    }

    @Override
    public void onParser(JSONObject jsonObject) {

    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

}
