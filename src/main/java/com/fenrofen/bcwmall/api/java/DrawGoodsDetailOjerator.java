/*
 * Loads a draw goods detail object into the held entry from an object response. initAction assigns
 * method 0 and leaves action unset; the endpoint instead comes as a pattern from getAction.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.DrawGoodsDetailEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrawGoodsDetailOjerator extends BaseOjerator {

    private DrawGoodsDetailEntry drawGoodsDetailEntry = new DrawGoodsDetailEntry();

    public DrawGoodsDetailEntry getDrawGoodsDetailEntry() {
        return drawGoodsDetailEntry;
    }

    public DrawGoodsDetailOjerator(Context context) {
        super(context);
    }


    @Override
    public void initAction() {
        method = 0;

    }

    @Override
    public void onParser(JSONObject object) {
        drawGoodsDetailEntry = (DrawGoodsDetailEntry) GsonUtils.fromJson2(object.toString(), (Type) DrawGoodsDetailEntry.class);
    }

    @Override
    public void onParser(JSONArray array) {

    }

    /**
     * The returned pattern holds a %d placeholder for the goods id; this class does not fill it,
     * so whoever formats it must supply an integer.
     */
    public String getAction(){
        return "s4/draw/goodsDetail?goodsId=%d";
    }
}
