/*
 * Pages through the user's experience records and keeps the parsed page object. Callers set the
 * page number, and the object overload of onParser replaces the entry the getter returns; array
 * responses are ignored.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.ExprienceListEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExprienceListOjerator extends BaseOjerator {

    private ExprienceListEntry exprienceListEntry = new ExprienceListEntry();

    public ExprienceListEntry getExprienceListEntry() {
        return exprienceListEntry;
    }

    public ExprienceListOjerator(Context context) {
        super(context);
    }
    /**
     * Only pageNo varies; pageSize is fixed at 20.
     */
    public void setParams(int pageNo){
        params.put("pageNo",pageNo);
        params.put("pageSize", 20);
    }

    @Override
    public void initAction() {
        action = "s2/userExperience/getUserExperienceList";
    }

    @Override
    public void onParser(JSONObject object) {
        exprienceListEntry = (ExprienceListEntry) GsonUtils.fromJson2(object.toString(), (Type) ExprienceListEntry.class);
    }

    @Override
    public void onParser(JSONArray array) {

    }
}
