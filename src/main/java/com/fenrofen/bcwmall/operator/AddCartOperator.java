/*
 * Adds a goods item to the cart through "goods/cart"; setParams stores count and goods_id in
 * params, which BaseOperator posts as the JSON "data" field, and the reply body is ignored.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddCartOperator extends BaseOperator {

	public AddCartOperator(Context context) {
		super(context);
	}

	@Override
	public void initAction() {
		action = "goods/cart";
	}

	@Override
	public void onParser(JSONObject response) {

	}

	@Override
	public void onParser(JSONArray response) {

	}

	/**
	 * 
	 * @param count
	 *            integer 商品数量
	 * @param goods_id
	 *            integer 商品ID
	 */
	public void setParams(int count, long goods_id) {
		params.put("count", count);
		params.put("goods_id", goods_id);
	}

	@Override
	public void initRequest() {
	}
}
