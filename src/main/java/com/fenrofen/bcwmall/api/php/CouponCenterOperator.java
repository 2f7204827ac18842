/*
 * Loads the coupon center page data from "coupon/getCenterInfo" at version "3.0" without
 * parameters. onParser turns the whole response object into a CouponCenterEntry with GsonUtils and
 * replaces the field that getCouponCenterEntry returns.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.CouponCenterEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:领券中心
 */

public class CouponCenterOperator extends BaseOperator{
    private CouponCenterEntry couponCenterEntry = new CouponCenterEntry();

    public CouponCenterOperator(Context context) {
        super(context);
    }

    public CouponCenterEntry getCouponCenterEntry(){
        return couponCenterEntry;
    }

    @Override
    public void initAction() {
        action = "coupon/getCenterInfo";
    }

    @Override
    public String initVersion() {
        return "3.0";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {
        // Because the field is reassigned, the initial empty entry is only seen before the first
        // response.
        couponCenterEntry = (CouponCenterEntry) GsonUtils.fromJson2(data.toString(),(Type) CouponCenterEntry.class);
    }
}
