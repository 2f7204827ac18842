/*
 * Registers an account by phone number, password and SMS captcha under "account/register".
 * onParser(JSONObject) stores the reply's token in App and maps the reply into an AccountInfo.
 * When the mapping succeeds, it saves the account to App and starts QiniuInitService.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;
import android.content.Intent;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.mode.AccountInfo;
import com.fenrofen.bcwmall.service.QiniuInitService;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegisterOperator extends BaseOperator
{
	private AccountInfo accountInfo = new AccountInfo();

	public RegisterOperator(Context context)
	{
		super(context);
	}

	public void setParams(String account, String passwords, String code)
	{
		params.put("mobile_phone", account);
		params.put("password", passwords);
		params.put("phone_captcha", code);
	}

	@Override
	public void initAction()
	{
		action = "account/register";
	}

	@Override
	public void initRequest()
	{
	}

	@Override
	public void onParser(JSONObject jsonObject)
	{
		if (JSONObject.NULL.equals(jsonObject) == false)
		{
			AccountInfo accountInfoTemp = (AccountInfo) JsonUtil.jsonToBean(jsonObject.toString(), AccountInfo.class);
			// The token is saved even when the account mapping fails. A missing "token" key stores
			// the empty string that optString returns.
			App.getInstance().setToken(jsonObject.optString("token"));
			if (accountInfoTemp != null)
			{
				accountInfo = accountInfoTemp;
				App.getInstance().setAccount(accountInfo);
				// 注册成功，启动七牛初始化服务
				Intent starter = new Intent(context, QiniuInitService.class);
				context.startService(starter);
			}
		}
	}

	@Override
	public void onParser(JSONArray jsonArray)
	{
	}

}
