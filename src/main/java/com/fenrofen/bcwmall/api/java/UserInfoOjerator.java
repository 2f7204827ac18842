/*
 * Fetches user info and decodes the object response into a UserInfoEntry. Until a response is
 * parsed, getUserInfoEntry returns a default-constructed entry rather than null.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.UserInfoEntry;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取用户信息
 */
public class UserInfoOjerator extends BaseOjerator {

    public UserInfoOjerator(Context mContext) {
        super(mContext);
    }

    public UserInfoEntry getUserInfoEntry() {
        return userInfoEntry;
    }

    private UserInfoEntry userInfoEntry = new UserInfoEntry();


    @Override
    public void initAction() {
        action = "s2/user/getUserInfo";
    }



    @Override
    public void onParser(JSONArray jsonArray) {

    }

    @Override
    public void onParser(JSONObject data) {

        // Array responses are ignored, so only this parser replaces the stored entry.
        userInfoEntry = GsonUtils.fromJson2(data.toString(), UserInfoEntry.class);
    }
}
