/*
 * Fetches one page of usable coupons from "coupon/enable". setParams puts the page number,
 * onParser maps the whole response object onto a BoundsListEntry through JsonUtil.jsonToBean, and
 * getBoundsList returns it.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.BoundsListEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 可用优惠券接口
 */

public class EnableCouponOperator extends BaseOperator {

    /**
     * Starts as an empty entry and is only replaced by a non-null mapping, so the getter never
     * returns null. A failed mapping keeps the previous value.
     */
    private BoundsListEntry boundsList = new BoundsListEntry();

    public EnableCouponOperator(Context context) {
        super(context);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "coupon/enable";
    }

    public void setParams(int page) {
        params.put("page", page);
    }

    @Override
    public void onParser(JSONObject object) {
        BoundsListEntry entry = (BoundsListEntry) JsonUtil.jsonToBean(object.toString(), BoundsListEntry.class);

        if (entry != null) {
            boundsList = entry;
        }
    }

    @Override
    public void onParser(JSONArray array) {

    }

    public BoundsListEntry getBoundsList() {
        return boundsList;
    }
}
