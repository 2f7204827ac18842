/*
 * Loads one product's details from "goods/detial" by goods id, mapping the response object onto a
 * GoodsDetailsEntry that getGoodsDetailsEntry returns. The action string is sent exactly as
 * written.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.GoodsDetailsEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description : 商品详情数据接口
 */
public class GoodsDetailsOperator extends BaseOperator {

    private GoodsDetailsEntry goodsDetailsEntry = new GoodsDetailsEntry();

    public GoodsDetailsOperator(Context context) {
        super(context);
    }

    public GoodsDetailsEntry getGoodsDetailsEntry() {
        return goodsDetailsEntry;
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "goods/detial";
    }

    public void setParams(long good_id) {
        params.put("goods_id", good_id);
    }

    @Override
    public void onParser(JSONObject object) {
        // An empty object such as {} has length 0 and is not mapped, so the previous entry stays
        // in place; it starts as a fresh GoodsDetailsEntry. A null mapping is also ignored.
        if (object.length() != 0) {
            GoodsDetailsEntry entry = (GoodsDetailsEntry) JsonUtil.jsonToBean(object.toString(), GoodsDetailsEntry.class);

            if (entry != null) {
                goodsDetailsEntry = entry;
            }
        }
    }

    @Override
    public void onParser(JSONArray object) {

    }
}
