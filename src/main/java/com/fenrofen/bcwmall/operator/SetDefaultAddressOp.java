/*
 * Marks a saved address as the default by sending its address_id under "user/addressDefault". Both
 * parsers are empty, so nothing from the reply is stored.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class SetDefaultAddressOp  extends BaseOperator
{
    public SetDefaultAddressOp(Context context)
    {
        super(context);
    }

    public void setParams(long address_id)
    {
        // The id is sent as a long rather than a string.
        params.put("address_id",address_id);
    }
    @Override
    public void initAction()
    {
        action = "user/addressDefault";
    }

    @Override
    public void initRequest()
    {

    }

    @Override
    public void onParser(JSONObject jsonObject)
    {

    }

    @Override
    public void onParser(JSONArray jsonArray)
    {

    }
}
