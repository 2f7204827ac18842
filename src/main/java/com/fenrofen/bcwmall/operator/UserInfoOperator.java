/*
 * Fetches the signed-in user's account data through the "user/info" action and keeps it in two
 * places: this operator's own field and the App singleton, which also gets the balance as a
 * string. Only JSON object responses are parsed; array responses are ignored.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.mode.AccountInfo;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserInfoOperator extends BaseOperator {

    /**
     * Starts as an empty AccountInfo and is replaced only by a non-null parse result, so
     * getAccountInfo never returns null.
     */
    private AccountInfo accountInfo;

    public UserInfoOperator(Context context) {
        super(context);
        accountInfo = new AccountInfo();
    }

    @Override
    public void initAction() {
        action = "user/info";
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void onParser(JSONObject response) {
        AccountInfo account = (AccountInfo) JsonUtil.jsonToBean(response.toString(), AccountInfo.class);
        // If parsing yields null, the previous account and the values held by App stay as they
        // were.
        if (account != null) {
            accountInfo = account;
            App.getInstance().setAccount(accountInfo);
            App.getInstance().setBalance(String.valueOf(account.balance));
        }
    }

    @Override
    public void onParser(JSONArray response) {
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }
}
