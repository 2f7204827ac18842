/*
 * Confirms an order by its id through "order/conform" and ignores the reply body.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComfirmOrderOperator extends BaseOperator {

	public ComfirmOrderOperator(Context context) {
		super(context);
	}

	@Override
	public void initAction() {
		action = "order/conform";
	}

	@Override
	public void onParser(JSONObject response) {

	}

	@Override
	public void onParser(JSONArray response) {

	}

	public void setParams(Long order_id) {
		// A null order_id stays in params, but JSONObject.put drops null values, so the key is not
		// sent.
		params.put("order_id", order_id);
	}

	@Override
	public void initRequest() {
	}
}
