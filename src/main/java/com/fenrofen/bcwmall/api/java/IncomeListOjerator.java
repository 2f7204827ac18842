/*
 * Requests a page of commission records for a status and keeps the parsed page. setParams fills
 * status, page number and a fixed page size of 20; the object overload of onParser then replaces
 * the entry.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.IncomeListEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收入记录
 */
public class IncomeListOjerator extends BaseOjerator {

    private IncomeListEntry incomeListEntry = new IncomeListEntry();

    public IncomeListEntry getIncomeListEntry() {
        return incomeListEntry;
    }

    public IncomeListOjerator(Context context) {
        super(context);
    }

    /**
     * status is sent for every value, including 0 and negatives, unlike the friend list's isSuper.
     */
    public void setParams(int status, int pageNo){
        params.put("status", status);
        params.put("pageNo",pageNo);
        params.put("pageSize", 20);
    }

    @Override
    public void initAction() {
        action = "s2/center/commissionRecordList";
    }



    @Override
    public void onParser(JSONObject object) {
        incomeListEntry = (IncomeListEntry) GsonUtils.fromJson2(object.toString(), (Type) IncomeListEntry.class);
    }

    @Override
    public void onParser(JSONArray array) {

    }
}
