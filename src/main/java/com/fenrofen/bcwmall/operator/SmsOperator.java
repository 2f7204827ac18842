/*
 * Requests an SMS code for a phone number under "account/sendPhoneCode". It keeps the integer
 * "code" field of the reply for getCode.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmsOperator extends BaseOperator
{
	private int code;

	public int getCode()
	{
		return code;
	}

	public SmsOperator(Context context)
	{
		super(context);
	}

	public void setParams(String account)
	{
		params.put("mobile_phone", account);
	}

	@Override
	public void initAction()
	{
		action = "account/sendPhoneCode";
	}

	@Override
	public void initRequest()
	{
	}

	@Override
	public void onParser(JSONObject jsonObject)
	{

		// optInt yields 0 for a missing or non-numeric field, so only a non-zero code overwrites
		// the stored one.
		if (jsonObject.optInt("code") != 0)
		{
			code = jsonObject.optInt("code");
		}


	}


	@Override
	public void onParser(JSONArray jsonArray)
	{

	}

}
