/*
 * Sends a WeChat openid and unionId to the auth endpoint and keeps the token from the response.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOjerator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 微信授权返回用户token
 */
public class WxAuthOjerator extends BaseOjerator {

    public String getToken() {
        return token;
    }

    /**
     * Null until a response containing a token key is parsed. A response without the key keeps any
     * earlier token.
     */
    private String token;

    public WxAuthOjerator(Context mContext) {
        super(mContext);
    }


    public void setParams(String openid, String unionId) {

        // Both values are put as given, and null or empty values are not checked here.
        params.put("openid", openid);
        params.put("unionId", unionId);

    }

    @Override
    public void initAction() {

        action = "s2/user/isAuth";
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

    @Override
    public void onParser(JSONObject data) {
        if (data.has("token")) {
            token = data.optString("token");
        }

    }
}
