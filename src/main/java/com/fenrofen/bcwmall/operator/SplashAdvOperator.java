/*
 * Loads the splash-screen advert from "site/adBanner". It maps the reply object into a
 * SplashAdvEntry that getSplashAdvEntry returns.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.SplashAdvEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashAdvOperator extends BaseOperator
{
    private SplashAdvEntry splashAdvEntry = new SplashAdvEntry();

    public SplashAdvEntry getSplashAdvEntry()
    {
        return splashAdvEntry;
    }

    public SplashAdvOperator(Context context)
    {
        super(context);
    }

    @Override
    public void initAction()
    {
        action = "site/adBanner";
    }

    @Override
    public void initRequest()
    {
    }

    @Override
    public void onParser(JSONObject jsonObject)
    {
        // The mapping result is assigned without a null check. If jsonToBean returns null,
        // getSplashAdvEntry returns null from then on instead of the initial empty entry.
        if (jsonObject != JSONObject.NULL)
        {
            splashAdvEntry = (SplashAdvEntry) JsonUtil.jsonToBean(jsonObject.toString(), SplashAdvEntry.class);
        }
    }

    @Override
    public void onParser(JSONArray jsonArray)
    {

    }

}
