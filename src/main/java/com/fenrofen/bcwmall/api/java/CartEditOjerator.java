/*
 * Updates a single cart line's quantity, checked state and a type value; nothing from the response
 * is stored.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOjerator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 修改购物车数量及勾选状态
 */
public class CartEditOjerator extends BaseOjerator {

    public CartEditOjerator(Context context) {
        super(context);
    }

    public void setParams(int cartId, boolean isChecked, int goodsNum, int type) {
        params.put("cartId", cartId);
        // Inverted like the select-all call: isChecked true sends 0, false sends 1.
        params.put("isChecked", !isChecked ? 1 : 0);
        // A goodsNum of -1 omits the quantity, so the request carries only cartId, isChecked and
        // type.
        if(goodsNum > -1)
            params.put("goodsNum", goodsNum);
        params.put("type", type);
    }

    @Override
    public void initAction() {
        action = "s3/cart/edit";
    }

    @Override
    public void onParser(JSONObject object) {

    }

    @Override
    public void onParser(JSONArray array) {
    }
}
