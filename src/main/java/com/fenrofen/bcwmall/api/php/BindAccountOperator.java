/*
 * Binds a withdrawal account via "user/bindAccount" at version "3.0": setParams sends the account
 * string with withdraw_type fixed to "alipay", and both parsers discard the response.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:绑定账户
 */

public class BindAccountOperator extends BaseOperator{
    public BindAccountOperator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action = "user/bindAccount";
    }

    /**
     * @param account 账号
     */
    public void setParams(String account){
        params.put("account",account);
        // The withdrawal channel is hard-coded, so through this class only Alipay accounts can be
        // bound.
        params.put("withdraw_type","alipay");
    }

    @Override
    public String initVersion() {
        return "3.0";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {

    }
}
