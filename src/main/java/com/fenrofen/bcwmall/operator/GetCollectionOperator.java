/*
 * Fetches one page of the user's collection from "user/collection". setParams puts the page,
 * onParser maps the response object to a CollectionEntry, and getCollectionEntry returns the
 * latest successful result.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.CollectionEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 用户赏赋接口
 */

public class GetCollectionOperator extends BaseOperator {

    /**
     * Starts as an empty entry and is only replaced by a non-null mapping. Callers can read it
     * before a response or after a failed parse without a null check.
     */
    private CollectionEntry collectionEntry = new CollectionEntry();


    public GetCollectionOperator(Context context) {
        super(context);
    }

    public CollectionEntry getCollectionEntry() {
        return collectionEntry;
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "user/collection";
    }

    public void setParams(int page) {
        params.put("page", page);
    }

    @Override
    public void onParser(JSONObject object) {
        CollectionEntry entry = (CollectionEntry) JsonUtil.jsonToBean(object.toString(), CollectionEntry.class);

        if (entry != null) {
            collectionEntry = entry;
        }
    }

    @Override
    public void onParser(JSONArray array) {

    }
}
