/*
 * Checks for an app update by sending apptype under "site/updateApp". It maps the reply into an
 * UpdateEntry that getUpdateEntry returns.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.UpdateEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateInfoOperator extends BaseOperator
{
    /**
     * Starts empty and is replaced only by a non-null mapping, so getUpdateEntry never returns
     * null.
     */
    private UpdateEntry updateEntry = new UpdateEntry();
    public UpdateInfoOperator(Context context)
    {
        super(context);
    }

    public void setParams(int apptype)
    {
        params.put("apptype",apptype);
    }
    @Override
    public void initAction()
    {
        action = "site/updateApp";
    }

    @Override
    public void initRequest()
    {
        
    }

    @Override
    public void onParser(JSONObject jsonObject)
    {
        // Unlike RePayOperator, an empty reply object is still mapped; the null check is the only
        // guard.
        UpdateEntry updateEntry = (UpdateEntry) JsonUtil.jsonToBean(jsonObject.toString(),UpdateEntry.class);

        if (updateEntry!=null)
        {
            this.updateEntry = updateEntry;
        }

    }

    @Override
    public void onParser(JSONArray jsonArray)
    {

    }

    public UpdateEntry getUpdateEntry()
    {
        return updateEntry;
    }

}
