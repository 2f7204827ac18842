/*
 * Sends the select-all or deselect-all request for the cart, optionally limited to one merchant;
 * nothing from the response is kept.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOjerator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 全选操作
 */
public class CartCheckAllOjerator extends BaseOjerator {

    public CartCheckAllOjerator(Context context) {
        super(context);
    }

    public void setParams(int merchantId,boolean isChecked) {
        // Passing -1 leaves merchantId out of the request; 0 and higher are sent.
        if(merchantId > -1)
            params.put("merchantId", merchantId);
        // The flag is inverted: true sends 0 and false sends 1.
        params.put("isChecked", !isChecked ? 1 : 0);
    }

    @Override
    public void initAction() {
        action = "s3/cart/checkAll";
    }

    @Override
    public void onParser(JSONObject object) {

    }

    @Override
    public void onParser(JSONArray array) {
    }
}
