/*
 * Adds a goods item to the user's collection via "user/collectAdd"; setParams supplies goods_id,
 * and success rests only on BaseOperator's result_code check because the reply is not parsed.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddCollectOperator extends BaseOperator {

	public AddCollectOperator(Context context) {
		super(context);
	}

	@Override
	public void initAction() {
		action = "user/collectAdd";
	}

	@Override
	public void onParser(JSONObject response) {

	}

	@Override
	public void onParser(JSONArray response) {

	}

	/**
	 * 
	 * @param goods_id
	 *            integer 商品ID
	 */
	public void setParams(long goods_id) {
		params.put("goods_id", goods_id);
	}

	@Override
	public void initRequest() {
	}
}
