/*
 * Fetches batch confirmation data for a parent order and decodes the object response into a
 * PlatformMerchantEntry, replacing the empty default. No parameters are set here. The parent order
 * id goes into the getAction template.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.PlatformMerchantEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlatformMerchantOjerator extends BaseOjerator {

    private PlatformMerchantEntry platformMerchantEntry = new PlatformMerchantEntry();


    public PlatformMerchantOjerator(Context mContext) {
        super(mContext);
    }


    public PlatformMerchantEntry getPlatformMerchantEntry() {
        return platformMerchantEntry;
    }


    @Override
    public void initAction() {
        method = 0;

    }

    /**
     * Returns the path with %d still unfilled. An integer parent order id has to be substituted
     * before the string is usable.
     */
    public String getAction() {

        return "s3/order/confirmBatch?parentOrderId=%d";
    }

    @Override
    public void onParser(JSONArray jsonArray) {


    }

    @Override
    public void onParser(JSONObject data) {

        platformMerchantEntry = GsonUtils.fromJson2(data.toString(), PlatformMerchantEntry.class);
    }

}
