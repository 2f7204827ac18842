/*
 * Logs in with a third-party identity by sending type and uid under "account/thirdPartyLogin".
 * onParser(JSONObject) records the reply's token in the public field. It also stores the token in
 * App, together with the mapped AccountInfo.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.mode.AccountInfo;
import com.fenrofen.bcwmall.util.JsonUtil;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThirdLoginOperator extends BaseOperator
{

	public String token = "";
	public ThirdLoginOperator(Context context)
	{
		super(context);
	}

	public void setParams(int type, String uid)
	{
		params.put("type", type);
		params.put("uid", uid);
	}

	@Override
	public void initAction()
	{
		action = "account/thirdPartyLogin";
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
		// Only the token is checked here. App therefore receives the account even when the mapping
		// returned null, unlike the bind and register operators.
		if (TextCheckUtils.isEmpty(token) == false)
		{
			App.getInstance().setToken(token);
			App.getInstance().setAccount(accountInfo);
		}
	}

}
