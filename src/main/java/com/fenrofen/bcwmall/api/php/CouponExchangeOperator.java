/*
 * Redeems a coupon code via "coupon/conform": setParams sends the code under the key bonus_code,
 * and neither parser reads anything from the response, so the caller gets no result object back.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:优惠券兑换
 */

public class CouponExchangeOperator extends BaseOperator{
    public CouponExchangeOperator(Context context) {
        super(context);
    }

    /**
     * @param code 优惠券编号
     */
    public void setParams(String code){
        params.put("bonus_code",code);
    }

    @Override
    public void initAction() {
        action = "coupon/conform";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {

    }
}
