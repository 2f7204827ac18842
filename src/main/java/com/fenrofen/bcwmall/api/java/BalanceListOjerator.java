/*
 * Fetches one page of withdrawal log records and holds the result as a single parsed object.
 * setParams fills the filter and paging values, and the object overload of onParser replaces the
 * held entry; the array overload does nothing.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.BalanceListEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class BalanceListOjerator extends BaseOjerator {

    private BalanceListEntry balanceListEntry = new BalanceListEntry();

    public BalanceListEntry getBalanceListEntry() {
        return balanceListEntry;
    }

    public BalanceListOjerator(Context context) {
        super(context);
    }

    /**
     * Only isSign and pageNo come from the caller; pageSize is fixed at 20.
     */
    public void setParams(int isSign, int pageNo){
        params.put("isSign", isSign);
        params.put("pageNo",pageNo);
        params.put("pageSize", 20);
    }

    @Override
    public void initAction() {
        action = "s2/center/withdrawLog";
    }


    @Override
    public void onParser(JSONObject object) {
        balanceListEntry = (BalanceListEntry) GsonUtils.fromJson2(object.toString(), (Type) BalanceListEntry.class);
    }

    @Override
    public void onParser(JSONArray array) {

    }
}
