/*
 * Loads the barrage item list, which only the array overload of onParser fills; this class sets no
 * request parameters.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.BarrageItemEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BarrageListOjerator extends  BaseOjerator {

    /**
     * Empty until an array response is parsed, so the getter does not return null before then.
     */
    private List<BarrageItemEntry> barrageItemEntries = new ArrayList<>();

    public List<BarrageItemEntry> getBarrageEntryList() { return barrageItemEntries; }

    public BarrageListOjerator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action = "s2/center/barrage";
    }

    @Override
    public void onParser(JSONObject object) {

    }

    @Override
    public void onParser(JSONArray array) {
        // Assigns a new list rather than adding to the old one, so each parse replaces all
        // entries.
        barrageItemEntries = GsonUtils.fromJsonToList(array.toString(), BarrageItemEntry[].class);
    }
}
