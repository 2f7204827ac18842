/*
 * Adds goods to the cart through the "goods/cart" action. One setParams overload sends count and
 * goods_id; the other also sends cart_id and centCommissionId, each only when positive. The
 * response is not parsed.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:加入购物车
 */

public class CartAddOperator extends BaseOperator{
    public CartAddOperator(Context context) {
        super(context);
    }

    /**
     * @param count 商品数量
     * @param goods_id 商品ID
     */
    public void setParams(int count,int goods_id){
        params.put("count",count);
        params.put("goods_id",goods_id);
    }


    /**
     * 添加购物车
     * @param count 商品数量
     * @param goods_id 商品ID
     * @param cart_id 购物车ID，大于0时提交
     * @param centId 佣金ID，大于0时提交
     */
    public void setParams(int count, int goods_id,int cart_id, int centId){
        params.put("count",count);
        params.put("goods_id",goods_id);
        // A zero or negative cart_id is left out, e.g. (2, 15, 0, 7) sends count, goods_id and
        // centCommissionId only.
        if (cart_id>0){
            params.put("cart_id",cart_id);
        }
        if (centId>0){
            params.put("centCommissionId",centId);
        }
    }

    @Override
    public void initAction() {
            action = "goods/cart";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {

    }

}
