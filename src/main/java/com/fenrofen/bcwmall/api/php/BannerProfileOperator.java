/*
 * Loads the banners shown in the personal center via "site/getUserCenterBanner", requesting
 * version "3.0" through initVersion. onParser maps the entire response object onto a
 * ProfileBannerEntry with GsonUtils and replaces the field, so getProfileBannerEntry returns an
 * empty entry until then.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.ProfileBannerEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:个人中心幻灯片
 */

public class BannerProfileOperator extends BaseOperator {
    private ProfileBannerEntry profileBannerEntry = new ProfileBannerEntry();

    public BannerProfileOperator(Context context) {
        super(context);
    }

    public ProfileBannerEntry getProfileBannerEntry(){
        return profileBannerEntry;
    }

    @Override
    public void initAction() {
        action = "site/getUserCenterBanner";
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
        // Each parse builds a new entry, so references taken before it keep the old data.
        profileBannerEntry = (ProfileBannerEntry) GsonUtils.fromJson2(data.toString(),(Type) ProfileBannerEntry.class);
    }
}
