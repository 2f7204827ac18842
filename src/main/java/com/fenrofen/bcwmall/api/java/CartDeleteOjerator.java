/*
 * Deletes several cart items in one request, identified by their cart ids; no response data is
 * kept.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 删除操作
 */
public class CartDeleteOjerator extends BaseOjerator {

    public CartDeleteOjerator(Context context) {
        super(context);
    }

    /**
     * The id list is turned into a JSON array by GsonUtils before being stored, so the whole list
     * goes under the single cartIdList key.
     */
    public void setParams(ArrayList<Integer> cartIdList) {
        params.put("cartIdList", GsonUtils.toJsonArray(cartIdList));
    }

    @Override
    public void initAction() {
        action = "s3/cart/batchDelete";
    }

    @Override
    public void onParser(JSONObject object) {

    }

    @Override
    public void onParser(JSONArray array) {
    }
}
