/*
 * Requests the share action for a draw and ignores the response. initAction only sets method to 0;
 * getAction returns a pattern whose %d placeholder takes a drawId, which this class never fills.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOjerator;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrawShareOjerator extends BaseOjerator {

    public DrawShareOjerator(Context context) {
        super(context);
    }


    @Override
    public void initAction() {
        method = 0;
    }

    @Override
    public void onParser(JSONObject object) {
    }

    @Override
    public void onParser(JSONArray array) {

    }

    public String getAction(){
        return "s4/draw/share?drawId=%d";
    }
}
