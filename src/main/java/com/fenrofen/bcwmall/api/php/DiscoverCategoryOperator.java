/*
 * Loads the category tabs for the discover section from "discover/groupCategory", requesting
 * version "3.0" and sending no parameters. onParser deserializes the whole response object into a
 * DiscoverCategoryEntry via GsonUtils and swaps it into the field, so getDiscoverCategoryEntry
 * returns an empty entry until a response arrives.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.DiscoverCategoryEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:发现分类
 */

public class DiscoverCategoryOperator extends BaseOperator{
    private DiscoverCategoryEntry discoverCategoryEntry = new DiscoverCategoryEntry();

    public DiscoverCategoryOperator(Context context) {
        super(context);
    }

    public DiscoverCategoryEntry getDiscoverCategoryEntry(){
        return discoverCategoryEntry;
    }

    @Override
    public void initAction() {
        action = "discover/groupCategory";
    }

    @Override
    public String initVersion() {
        return "3.0";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {
        discoverCategoryEntry = (DiscoverCategoryEntry) GsonUtils.fromJson2(data.toString(),(Type) DiscoverCategoryEntry.class);
    }
}
