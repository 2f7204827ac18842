/*
 * Requests one page of the draw list and keeps the decoded result. Callers set the page through
 * setParams. The object response is decoded into a LotsEntry that replaces the empty default.
 * Until then, getLotsEntry returns that default.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.LotsEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class LotsOjerator extends BaseOjerator {

    public LotsEntry getLotsEntry() {
        return lotsEntry;
    }

    private LotsEntry lotsEntry = new LotsEntry();

    public LotsOjerator(Context mContext) {
        super(mContext);
    }


    /**
     * The page size is fixed at 20. The status argument is sent under the userId key only when it
     * is positive, so 0 or a negative value leaves it out.
     */
    public void setParams(int pageNo, int status) {

        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        if (status > 0) {
            params.put("userId", status);
        }
    }

    @Override
    public void initAction() {

        action = "s4/draw/list";

    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

    @Override
    public void onParser(JSONObject data) {

        lotsEntry = GsonUtils.fromJson2(data.toString(), LotsEntry.class);
    }
}
