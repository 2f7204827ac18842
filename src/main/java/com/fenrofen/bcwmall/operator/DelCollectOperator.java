/*
 * Removes a goods item from the user's collection via "user/collectDel"; setParams supplies
 * goods_id, and only result_code decides success because the reply is not parsed.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class DelCollectOperator extends BaseOperator {

	public DelCollectOperator(Context context) {
		super(context);
	}

	@Override
	public void initAction() {
		action = "user/collectDel";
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
