/*
 * Asks "account/checkAccount" about a mobile number and maps result_data onto a
 * CheckAccountResult, which getResult returns.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.CheckAccountResult;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckAccountOperator extends BaseOperator {
	/**
	 * Holds an empty result until a reply parses, so getResult never returns null.
	 */
	private CheckAccountResult result;

	public CheckAccountOperator(Context context) {
		super(context);
		result = new CheckAccountResult();

	}

	@Override
	public void initAction() {
		action = "account/checkAccount";
	}

	@Override
	public void onParser(JSONObject response) {
		CheckAccountResult check = (CheckAccountResult) JsonUtil.jsonToBean(
				response.toString(), CheckAccountResult.class);
		// When jsonToBean returns null, the previous result is kept.
		if (check != null) {
			result = check;
		}
	}

	public void setParams(String mobile_phone) {
		params.put("mobile_phone", mobile_phone);
	}

	public CheckAccountResult getResult() {
		return result;
	}

	@Override
	public void onParser(JSONArray response) {

	}

	@Override
	public void initRequest() {
	}
}
