/*
 * Fetches one page of past coupons from "coupon/history". It puts the page into params and maps
 * the response object onto a BoundsListEntry, which getBoundsList returns; only the action differs
 * from the usable-coupon request.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.BoundsListEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 历史优惠券接口
 */

public class HistoryCouponOpeartor extends BaseOperator {

    /**
     * Starts empty and is only replaced by a non-null mapping, so the getter never yields null.
     */
    private BoundsListEntry boundsList = new BoundsListEntry();

    public HistoryCouponOpeartor(Context context) {
        super(context);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "coupon/history";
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
