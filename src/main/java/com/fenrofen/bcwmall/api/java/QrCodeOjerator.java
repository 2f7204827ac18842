/*
 * Requests a QR code image for a draw activity shared by a given user, and keeps the img string
 * from the object response.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;
import android.text.TextUtils;

import com.fenrofen.bcwmall.api.BaseOjerator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取二维码
 */
public class QrCodeOjerator extends BaseOjerator {

    public String getImg() {
        return img;
    }

    /**
     * Stays null until a response carries a non-empty img. Later responses with an empty or
     * missing img keep the previous value.
     */
    private String img;

    public QrCodeOjerator(Context mContext) {
        super(mContext);
    }


    @Override
    public void initAction() {

        action = "s4/draw/getTwoCode";
    }

    /**
     * @param lotsId 抽奖活动id
     * @param shareUserId 当前用户id
     */
    public void setParams(int lotsId, int shareUserId) {
        // The arguments go out under the server's key names: lotsId as drawId and shareUserId as
        // fromId.
        params.put("drawId", lotsId);
        params.put("fromId", shareUserId);
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

    @Override
    public void onParser(JSONObject data) {
        // has() alone is not enough, so an empty string is rejected too and img is never set to
        // "".
        if (data.has("img") && !TextUtils.isEmpty(data.optString("img"))) {
            img = data.optString("img");
        }
    }
}
