/*
 * Looks up a goods card at "card/getGoodsCard" by serial and password, mapping the response object
 * onto a GoodsCardEntry through JsonUtil.jsonToBean. getGoodsCard returns the last non-null
 * mapping, or the initial empty entry.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.GoodsCardEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetGoodsCardOperator extends BaseOperator {

    private GoodsCardEntry goodsCard = new GoodsCardEntry();

    public GetGoodsCardOperator(Context context) {
        super(context);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "card/getGoodsCard";
    }

    /**
     * Both values are plain Strings, so swapping them at a call site compiles but sends the
     * password as the serial.
     */
    public void setParams(String card_sn, String card_pwd) {
        params.put("card_sn", card_sn);
        params.put("card_pwd", card_pwd);
    }

    @Override
    public void onParser(JSONObject object) {
        GoodsCardEntry entry = (GoodsCardEntry) JsonUtil.jsonToBean(object.toString(), GoodsCardEntry.class);

        if (entry != null) {
            goodsCard = entry;
        }
    }

    @Override
    public void onParser(JSONArray array) {

    }

    public GoodsCardEntry getGoodsCard() {
        return goodsCard;
    }
}
