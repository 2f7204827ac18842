/*
 * Sends a direct-purchase check for one unit of a product. Neither parser stores anything, so this
 * class keeps no result from the response.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOjerator;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedictBuyCheckOjerator extends BaseOjerator {

    public RedictBuyCheckOjerator(Context mContext) {
        super(mContext);
    }

    public void setParams(int productId) {

        params.put("goodsId", productId);
        // The quantity is fixed at one, matching the direct-buy confirm and submit requests.
        params.put("goodsNum", 1);
    }

    @Override
    public void initAction() {
        action = "s3/order/checkDirOrder";
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

    @Override
    public void onParser(JSONObject data) {

    }
}
