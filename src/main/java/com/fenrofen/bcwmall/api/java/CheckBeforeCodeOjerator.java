/*
 * Sends a mobile number and an openId to the checkBeforeCode action and keeps nothing from either
 * response overload.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOjerator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 检测是否有绑定该手机号记录
 */
public class CheckBeforeCodeOjerator extends BaseOjerator {


    public CheckBeforeCodeOjerator(Context context) {
        super(context);
    }

    /**
     * Both values are put as given; nothing here checks for null or empty strings.
     */
    public void setParams(String mobile, String openId) {
        params.put("mobile",mobile);
        params.put("openId",openId);
    }

    @Override
    public void initAction() {
        action = "s2/user/checkBeforeCode";
    }

    @Override
    public void onParser(JSONObject object) {

    }

    @Override
    public void onParser(JSONArray array) {

    }

}
