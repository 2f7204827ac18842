/*
 * Sends a link to "discover/redirection" as url_link and parses nothing; the callback only reports
 * whether result_code was 0.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiscoverRedirectionOperator extends BaseOperator {

	public DiscoverRedirectionOperator(Context context) {
		super(context);
	}

	@Override
	public void initAction() {
		action = "discover/redirection";
	}

	@Override
	public void onParser(JSONObject response) {
		
	}

	@Override
	public void onParser(JSONArray response) {
		
	}

	/**
	 * 
	 * @param url_link
	 *            string 活动链接
	 */
	public void setParams(String url_link) {
		params.put("url_link", url_link);
	}

	@Override
	public void initRequest() {
	}
}
