/*
 * Deletes a saved shipping address through "user/addressDel"; setParams puts address_id into
 * params, and the reply body is ignored, leaving success to BaseOperator's result_code check.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeleteAddressOp extends BaseOperator {

	public DeleteAddressOp(Context context) {
		super(context);
	}

	@Override
	public void initAction() {
		action = "user/addressDel";
	}

	@Override
	public void onParser(JSONObject response) {

	}

	@Override
	public void onParser(JSONArray response) {

	}

	/**
	 * 
	 * @param address_id
	 *            integer 收获地址ID
	 */
	public void setParams(long address_id) {
		params.put("address_id", address_id);
	}

	@Override
	public void initRequest() {
	}

}
