/*
 * Logs in through the loginByCode action and keeps the token from the response. Either setParams
 * overload fills the request: the short one with phone and code only, the long one adding head
 * image, nickname, openid and unionId. The token is read through getToken after onParser has run.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOjerator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConnecterOjerator extends BaseOjerator {

    private String token;
    

    public String getToken() {
        return token;
    }

    public ConnecterOjerator(Context context) {
        super(context);
    }



    public void setParams(String mobilePhone, String phoneCode) {
        params.put("mobilePhone", mobilePhone);
        params.put("phoneCode", phoneCode);
    }

    /**
     * The key here is spelled openid in lower case, unlike the openId key used by the check call.
     */
    public void setParams(String headImg, String nickName,String openid,String mobilePhone, String phoneCode ,String unionId) {
        params.put("headImg", headImg);
        params.put("nickName", nickName);
        params.put("openid", openid);
        params.put("unionId", unionId);
        params.put("mobilePhone", mobilePhone);
        params.put("phoneCode", phoneCode);
    }


    @Override
    public void initAction() {
        action = "s2/user/loginByCode";
    }

    @Override
    public void onParser(JSONObject object) {
         // If the response lacks a token key, token keeps its previous value, which is null before
         // the first successful parse.
         if(object.has("token")){
             token = object.optString("token");
         }
    }

    @Override
    public void onParser(JSONArray array) {

    }
}
