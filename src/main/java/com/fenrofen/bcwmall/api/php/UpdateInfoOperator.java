/*
 * Requests app update information from "site/updateApp". setParams adds apptype 1, and
 * onParser(JSONObject) replaces updateEntry with the mapped UpdateEntry that getUpdateEntry
 * returns.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.UpdateEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateInfoOperator extends BaseOperator {

    private UpdateEntry updateEntry = new UpdateEntry();

    public UpdateInfoOperator(Context context) {
        super(context);
    }

    public void setParams() {
        // apptype is fixed at 1; if setParams is never called, the key is not sent at all.
        params.put("apptype", 1);
    }

    @Override
    public void initAction() {
        action = "site/updateApp";
    }

    @Override
    public void onParser(JSONObject jsonObject) {
        updateEntry = (UpdateEntry) GsonUtils.fromJson2(jsonObject.toString(), (Type) UpdateEntry.class);
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

    public UpdateEntry getUpdateEntry() {
        return updateEntry;
    }

}
