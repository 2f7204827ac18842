/*
 * Fetches the home page recommendation data from "site/pageIndex" with no parameters, mapping the
 * response object onto a MainPageEntry that getMainPageEntry returns.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.MainPageEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 首页推荐数据
 */

public class MainPageOpeartor extends BaseOperator {

    /**
     * Replaced only by a non-null mapping, so reading it before any response gives an empty entry,
     * not null.
     */
    private MainPageEntry mainPageEntry = new MainPageEntry();

    public MainPageOpeartor(Context context) {
        super(context);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "site/pageIndex";
    }

    @Override
    public void onParser(JSONObject object) {
        MainPageEntry mainEntry = (MainPageEntry) JsonUtil.jsonToBean(object.toString(), MainPageEntry.class);

        if (mainEntry != null) {
            mainPageEntry = mainEntry;
        }
    }

    @Override
    public void onParser(JSONArray array) {

    }

    public MainPageEntry getMainPageEntry() {
        return mainPageEntry;
    }
}
