/*
 * Empties the user's cart through "cart/clear"; it sets no params, so the body carries "{}" plus
 * the token, and the reply is not parsed.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClearCartOperator extends BaseOperator {

	public ClearCartOperator(Context context) {
		super(context);
	}

	@Override
	public void initAction() {
		action = "cart/clear";
	}

	@Override
	public void onParser(JSONObject response) {
		
	}

	@Override
	public void onParser(JSONArray response) {
		
	}


	@Override
	public void initRequest() {
	}
}
