/*
 * Reads the cart's goods count from "cart/goods" with no parameters. onParser converts the whole
 * response object into a CartCountEntry via GsonUtils and swaps it into the field that
 * getCartCountEntry returns, which before that is a freshly constructed empty entry.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.CartCountEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:购物车商品数量
 */

public class CartCountOperator extends BaseOperator{
    private CartCountEntry cartCountEntry = new CartCountEntry();

    public CartCountOperator(Context context) {
        super(context);
    }

    public CartCountEntry getCartCountEntry(){
        return cartCountEntry;
    }

    @Override
    public void initAction() {
        action = "cart/goods";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {
        cartCountEntry = (CartCountEntry) GsonUtils.fromJson2(data.toString(),(Type) CartCountEntry.class);
    }
}
