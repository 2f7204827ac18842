/*
 * Fetches the cart list and keeps it as one CartEntry parsed from the object response. No
 * parameters are set, and an array response is ignored.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.CartEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 购物车列表
 */
public class CartOjerator extends BaseOjerator {

    /**
     * Holds an empty CartEntry until a response arrives, so getCartEntry does not return null
     * before the first parse.
     */
    private CartEntry cartEntry = new CartEntry();

    public CartEntry getCartEntry() { return cartEntry; }

    public CartOjerator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action = "s3/cart/list";
    }

    @Override
    public void onParser(JSONObject object) {
        cartEntry = (CartEntry) GsonUtils.fromJson2(object.toString(), (Type) CartEntry.class);
    }

    @Override
    public void onParser(JSONArray array) {
    }
}
