/*
 * Gets the number of coupons per type from "coupon/getCouponTypeCount", sending no parameters.
 * onParser rebuilds the CouponCountEntry from the full response object through GsonUtils, and
 * getCouponCountEntry returns whichever entry was last assigned, which is the empty initial one
 * before any parse.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.CouponCountEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:优惠券数量
 */

public class CouponCountOperator extends BaseOperator{
    private CouponCountEntry couponCountEntry = new CouponCountEntry();
    public CouponCountOperator(Context context) {
        super(context);
    }

    public CouponCountEntry getCouponCountEntry(){
        return couponCountEntry;
    }

    @Override
    public void initAction() {
        action = "coupon/getCouponTypeCount";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {
        couponCountEntry = (CouponCountEntry) GsonUtils.fromJson2(data.toString(),(Type) CouponCountEntry.class);

    }
}
