/*
 * Asks the server to text a verification code to a phone number under "account/sendPhoneCode".
 * Both parsers are empty, so nothing from the reply body is kept.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendPhoneCodeOperator extends BaseOperator
{

	public SendPhoneCodeOperator(Context context)
	{
		super(context);
	}

	public void setParams(String account)
	{
		params.put("mobile_phone", account);
		// type is fixed at 0; SmsOperator calls the same action without sending a type.
		params.put("type", 0);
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

	}


	@Override
	public void onParser(JSONArray jsonArray)
	{

	}

}
