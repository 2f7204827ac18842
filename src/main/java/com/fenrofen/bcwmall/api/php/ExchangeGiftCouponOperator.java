/*
 * Exchanges a coupon for a gift package via "Coupon/getPackageCoupon". setParams sends coupon_id
 * and package_id together, and both onParser overloads leave the response unread.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:优惠券兑换礼包
 */

public class ExchangeGiftCouponOperator extends BaseOperator{

    public ExchangeGiftCouponOperator(Context context) {
        super(context);
    }

    public void setParams(int coupon_id, int package_id){
        params.put("coupon_id",coupon_id);
        params.put("package_id",package_id);
    }

    @Override
    public void initAction() {
        action = "Coupon/getPackageCoupon";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {

    }
}
