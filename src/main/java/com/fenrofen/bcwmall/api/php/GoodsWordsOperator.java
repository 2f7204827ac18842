/*
 * Loads the goods/words list and keeps it as WordsEntry items; it sends no parameters, and only
 * the object-form onParser fills the list.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.WordsEntry;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsWordsOperator extends BaseOperator{
    private ArrayList<WordsEntry> wordsString=new ArrayList<>();
    public ArrayList<WordsEntry> getWordsString(){
        return wordsString;
    }
    public GoodsWordsOperator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action="goods/words";
    }

    @Override
    public void onParser(JSONObject response) {
        // A TypeToken is needed because the generic ArrayList<WordsEntry> type is erased at
        // runtime and cannot be given to Gson as a plain class; optString hands over the list
        // member as JSON text.
        Type type = new TypeToken<ArrayList<WordsEntry>>(){
        }.getType();
        wordsString= new Gson().fromJson(response.optString("list"), type);//解析response里面的list
    }

    @Override
    public void onParser(JSONArray response) {

    }
}
