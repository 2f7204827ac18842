/*
 * Loads one page of the refund order list from "order/refundOrderListV2". setParams puts the page
 * number in the params map. onParser(JSONObject) replaces the held RefundOrderListEntry with the
 * Gson-mapped response, which getOrderList returns.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.RefundOrderListEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class RefundsOperator extends BaseOperator {

    /**
     * Initialised empty so getOrderList has an object to return before any page is parsed.
     */
    private RefundOrderListEntry refundOrderListEntry = new RefundOrderListEntry();

    public RefundOrderListEntry getOrderList() {
        return refundOrderListEntry;
    }

    public RefundsOperator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action = "order/refundOrderListV2";
    }

    public void setParams(int page) {
        // The page value is sent as given, with no range check.
        params.put("page", page);
    }

    @Override
    public void onParser(JSONObject jsonObject) {
        refundOrderListEntry = (RefundOrderListEntry) GsonUtils.fromJson2(jsonObject.toString(), (Type) RefundOrderListEntry.class);
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

}
