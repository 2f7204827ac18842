/*
 * Logs a user in through "account/login" with a mobile number and password. onParser stores the
 * response token on the App instance. It then maps the response to an AccountInfo, which becomes
 * this operator's result and the app-wide account and balance, and starts QiniuInitService.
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

/**
 * description: 登录接口
 */

public class LoginOperator extends BaseOperator {

    private AccountInfo accountInfo = new AccountInfo();

    public LoginOperator(Context context) {
        super(context);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "account/login";
    }

    public void setParams(String name, String passwords) {
        params.put("mobile_phone", name);
        params.put("password", passwords);
    }

    @Override
    public void onParser(JSONObject object) {
        if (JSONObject.NULL.equals(object))
            return;

        AccountInfo accountInfos = (AccountInfo) JsonUtil.jsonToBean(object.toString(), AccountInfo.class);
        // The token is set before the mapping is checked, so it is recorded even when the
        // AccountInfo mapping yields null.
        App.getInstance().setToken(object.optString("token"));
        if (accountInfos != null) {
            accountInfo = accountInfos;
            App.getInstance().setAccount(accountInfos);
            App.getInstance().setBalance(String.valueOf(accountInfos.balance));
            // The service is started only after a successful mapping, using the operator's
            // inherited context.
            Intent it = new Intent(context, QiniuInitService.class);
            context.startService(it);
        }
    }

    @Override
    public void onParser(JSONArray array) {

    }

}
