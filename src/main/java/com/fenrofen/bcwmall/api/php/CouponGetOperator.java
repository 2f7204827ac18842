/*
 * Claims a coupon via "coupon/getCoupon". setParams sends the coupon's id as a string under the
 * key coupon, and both parsers ignore the response, so no result is kept.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:优惠券领取
 */

public class CouponGetOperator extends BaseOperator{

    public CouponGetOperator(Context context) {
        super(context);
    }

    /**
     * @param bonus_id 优惠券ID
     */
    public void setParams(String bonus_id){
        params.put("coupon",bonus_id);
    }

    @Override
    public void initAction() {
        action = "coupon/getCoupon";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {

    }
}
