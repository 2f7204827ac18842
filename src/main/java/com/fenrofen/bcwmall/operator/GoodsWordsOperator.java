/*
 * Fetches the search hot words from "goods/words" and decodes the response's "list" field into a
 * List of String with Gson. getWordsString returns that list.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description : 搜索热词数据接口
 */
public class GoodsWordsOperator extends BaseOperator {

    private List<String> wordsString = new ArrayList<>();

    public GoodsWordsOperator(Context context) {
        super(context);
    }

    public List<String> getWordsString() {
        return wordsString;
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "goods/words";
    }

    @Override
    public void onParser(JSONObject object) {
        // The anonymous TypeToken subclass keeps the generic type List<String> at runtime, which
        // Gson needs to build a typed list.
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        Gson gson = new Gson();
        // optString hands the "list" value to Gson as JSON text. The result replaces the field
        // with no null check, unlike the operators that keep their previous value when parsing
        // fails.
        wordsString = gson.fromJson(object.optString("list"), listType);
    }

    @Override
    public void onParser(JSONArray object) {

    }
}
