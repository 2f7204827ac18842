/*
 * Loads floating-window content from "site/getSuspendedWindow" for the type passed to setParams.
 * onParser converts the whole response object into a FloatWindowEntry with GsonUtils and replaces
 * the field that getFloatWindowEntry reads, so a reference taken earlier keeps the empty initial
 * entry.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.FloatWindowEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:悬浮窗
 */

public class FloatWindowOperator extends BaseOperator{
    private FloatWindowEntry floatWindowEntry = new FloatWindowEntry();

    public FloatWindowEntry getFloatWindowEntry() {
        return floatWindowEntry;
    }

    public FloatWindowOperator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action = "site/getSuspendedWindow";
    }

    public void setParams(int type){
        params.put("type",type);
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {
        floatWindowEntry = (FloatWindowEntry) GsonUtils.fromJson2(data.toString(),(Type) FloatWindowEntry.class);
    }
}
