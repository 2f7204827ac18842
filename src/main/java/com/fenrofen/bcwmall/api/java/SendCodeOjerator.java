/*
 * Requests an SMS code for a phone number. No parameters or parsed results are kept. The phone
 * number belongs in the %s slot of the getAction template, which is returned unfilled.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOjerator;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendCodeOjerator extends BaseOjerator {

    public SendCodeOjerator(Context mContext) {
        super(mContext);
    }

    @Override
    public void initAction() {
        method = 0;

    }

    public String getAction() {

        return "s2/user/smsCode?phone=%s";
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

    @Override
    public void onParser(JSONObject data) {

    }


}
