/*
 * Fetches one page of the user's addresses from "user/addressList" and maps result_data onto an
 * AddressListResponse, which getAdddressList returns.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.AddressListResponse;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressListOperator extends BaseOperator {

	/**
	 * Starts as an empty response, so the getter is not null before any reply arrives.
	 */
	private AddressListResponse adddressList;

	public AddressListOperator(Context context) {
		super(context);
		adddressList = new AddressListResponse();
	}

	@Override
	public void initAction() {
		action = "user/addressList";
	}

	@Override
	public void onParser(JSONObject response) {
		AddressListResponse add = (AddressListResponse) JsonUtil.jsonToBean(
				response.toString(), AddressListResponse.class);
		// If jsonToBean returns null, the previous list is kept, which may be the empty starting
		// one.
		if (add != null) {
			adddressList = add;
		}
	}


	@Override
	public void onParser(JSONArray response) {

	}

	public void setParams(int page) {
		params.put("page", page);
	}

	public AddressListResponse getAdddressList() {
		return adddressList;
	}

	@Override
	public void initRequest() {
	}
}
