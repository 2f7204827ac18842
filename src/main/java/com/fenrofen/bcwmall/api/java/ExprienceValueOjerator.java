/*
 * Reads vipIntegral from the user experience info action, sent with method 0, into a double that
 * starts at 0.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOjerator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExprienceValueOjerator extends BaseOjerator {

    private double vipIntegral = 0;

    public double getVipIntegral() {
        return vipIntegral;
    }

    public ExprienceValueOjerator(Context context) {
        super(context);
    }


    @Override
    public void initAction() {
        method = 0;
        action = "s2/userExperience/getUserInfo";
    }

    @Override
    public void onParser(JSONObject object) {
        // A missing key leaves the old value; a present but non-numeric value becomes NaN through
        // optDouble.
        if(object.has("vipIntegral")){
            vipIntegral = object.optDouble("vipIntegral");
        }
    }

    @Override
    public void onParser(JSONArray array) {

    }
}
