/*
 * Reads the user's coupon count from "coupon/counts" into coupon_count.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponCountsOperator extends BaseOperator {
	public CouponCountsOperator(Context context) {
		super(context);
	}
	public int coupon_count = 0;

	@Override
	public void initAction() {
		action="coupon/counts";
	}

	@Override
	public void onParser(JSONObject response) {
		// A missing key gives 0; if the reply has no result_data this method is not called and the
		// old count stays.
		coupon_count = response.optInt("coupon_count");
	}

	@Override
	public void onParser(JSONArray response) {

	}

	@Override
	public void initRequest() {

	}

}
