/*
 * Binds a third-party login to a phone number. setParams copies head_img, mobile_phone, nick,
 * phone_captcha, type and uid from a ThirdBindEntry under "account/thirdPartyBind".
 * onParser(JSONObject) saves the returned account and token to App.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.mode.AccountInfo;
import com.fenrofen.bcwmall.mode.ThirdBindEntry;
import com.fenrofen.bcwmall.util.JsonUtil;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThirdBindOperator extends BaseOperator
{

	/**
	 * Public so callers can read the reply's token directly. It is set on every object reply, and
	 * becomes the empty string when the key is missing.
	 */
	public String token = "";

	public ThirdBindOperator(Context context)
	{
		super(context);
	}

	public void setParams(ThirdBindEntry thirdBindEntry)
	{
		params.put("head_img", thirdBindEntry.head_img);
		params.put("mobile_phone", thirdBindEntry.mobile_phone);
		params.put("nick", thirdBindEntry.nick);
		params.put("phone_captcha", thirdBindEntry.phone_captcha);
		params.put("type", thirdBindEntry.type);
		params.put("uid", thirdBindEntry.uid);
	}

	@Override
	public void initAction()
	{
		action = "account/thirdPartyBind";
	}

	@Override
	public void initRequest()
	{
	}

	@Override
	public void onParser(JSONArray jsonArray)
	{
	}

	@Override
	public void onParser(JSONObject jsonObject)
	{
		AccountInfo accountInfo = (AccountInfo) JsonUtil.jsonToBean(jsonObject.toString(), AccountInfo.class);
		token = jsonObject.optString("token");
		// App is updated only when the reply holds a non-empty token and the account maps. A reply
		// missing either leaves App's account and token unchanged.
		if (TextCheckUtils.isEmpty(token) == false && accountInfo != null)
		{
			App.getInstance().setAccount(accountInfo);
			App.getInstance().setToken(token);
		}
	}

}
