/*
 * Fetches a goods group's attribute options for adding to cart, via "goods/getgoodsgroupattr" with
 * the group_id from setParams. onParser replaces the held CartSkuEntry with one GsonUtils builds
 * from the full response, so read getCartSkuEntry after parsing.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.CartSkuEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:加入购物车，商品详情
 */

public class CartSkuOperator extends BaseOperator{
    private CartSkuEntry cartSkuEntry = new CartSkuEntry();

    public CartSkuOperator(Context context) {
        super(context);
    }

    public CartSkuEntry getCartSkuEntry(){
        return cartSkuEntry;
    }

    /**
     * @param group_id 商品组ID
     */
    public void setParams(int group_id){
        params.put("group_id",group_id);
    }

    @Override
    public void initAction() {
        action = "goods/getgoodsgroupattr";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {
        // A new object replaces the old one, so a previously fetched reference does not see the
        // update.
        cartSkuEntry = (CartSkuEntry) GsonUtils.fromJson2(data.toString(),(Type) CartSkuEntry.class);
    }
}
