/*
 * Resets a password via "account/findPassword", sending the mobile number, the new password and
 * the phone captcha. Both parser hooks are empty, so nothing from the response is kept.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 找回密码接口
 */

public class FindPWDOperator extends BaseOperator {
    public FindPWDOperator(Context context) {
        super(context);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "account/findPassword";
    }

    /**
     * The arguments are neither checked nor trimmed before they are put.
     */
    public void setParams(String mobile_phone, String new_password, String phone_captcha) {
        params.put("mobile_phone", mobile_phone);
        params.put("new_password", new_password);
        params.put("phone_captcha", phone_captcha);
    }

    @Override
    public void onParser(JSONObject object) {

    }

    @Override
    public void onParser(JSONArray array) {

    }
}
