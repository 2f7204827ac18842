/*
 * Loads the full region list from "site/regionAll". onParser walks the "list" array of the
 * response, maps each element to a CityEntry and appends it to cityList, which getCityList returns
 * directly.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.CityEntry;
import com.fenrofen.bcwmall.util.JsonUtil;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 获取所有地区接口
 */

public class GetAllCityOperator extends BaseOperator {

    /**
     * This list is never reassigned, only appended to, so parsing a second response adds to the
     * first result instead of replacing it.
     */
    private ArrayList<CityEntry> cityList = new ArrayList<>();

    public GetAllCityOperator(Context context) {
        super(context);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "site/regionAll";
    }

    @Override
    public void onParser(JSONObject object) {
        if (object.has("list") == false)
            return;

        JSONArray json = object.optJSONArray("list");
        // optJSONArray yields null when "list" is absent or not an array. This guard returns early
        // in that case and when the value is JSON null, before the loop runs.
        if (json == null || TextCheckUtils.isEmpty(json.toString()) || JSONObject.NULL.equals(json))
            return;

        for (int i = 0; i < json.length(); i++) {
            JSONObject areaJson = json.optJSONObject(i);
            CityEntry city = (CityEntry) JsonUtil.jsonToBean(areaJson.toString(), CityEntry.class);
            cityList.add(city);
        }
    }

    @Override
    public void onParser(JSONArray array) {

    }

    public ArrayList<CityEntry> getCityList() {
        return cityList;
    }
}
