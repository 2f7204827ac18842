/*
 * Calls the order check action with no parameters of its own and ignores both kinds of response;
 * it keeps no result.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOjerator;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartCheckOjerator extends BaseOjerator {

    public CartCheckOjerator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action = "s3/order/checkOrder";
    }

    @Override
    public void onParser(JSONObject object) {

    }

    @Override
    public void onParser(JSONArray array) {
    }
}
