/*
 * Fetches recommended themes from "discover/recommend". onParser(JSONObject) replaces the list
 * with a new one holding the single ThemeEntry mapped from the reply. getThemeEntry returns that
 * list.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.ThemeEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThemeOperator extends BaseOperator
{
    private ArrayList<ThemeEntry> themeEntry = new ArrayList<ThemeEntry>();

    public ArrayList<ThemeEntry> getThemeEntry()
    {
        return themeEntry;
    }

    public ThemeOperator(Context context)
    {
        super(context);
    }

    @Override
    public void initAction()
    {
        action = "discover/recommend";
    }

    @Override
    public void initRequest()
    {
    }

    @Override
    public void onParser(JSONObject jsonObject)
    {
        if (JSONObject.NULL != jsonObject)
        {
            // A fresh list is built on each parse, so a list obtained earlier from getThemeEntry
            // does not change when later replies arrive. After each object reply, the new list
            // holds exactly one element.
            themeEntry = new ArrayList<ThemeEntry>();
            themeEntry.add((ThemeEntry) JsonUtil.jsonToBean(jsonObject.toString(), ThemeEntry.class));
        }
    }

    @Override
    public void onParser(JSONArray jsonArray)
    {

    }

}
