/*
 * Loads a draw's detail into a LotDetailEntry from the object response. initAction only sets
 * method to 0; the endpoint comes from getAction as a pattern whose %d placeholder takes the
 * drawId.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.LotDetailEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class LotDetailOjerator extends BaseOjerator {

    private LotDetailEntry lotDetailEntry = new LotDetailEntry();

    public LotDetailEntry getLotDetailEntry() {
        return lotDetailEntry;
    }

    public LotDetailOjerator(Context context) {
        super(context);
    }


    @Override
    public void initAction() {
        method = 0;
    }

    @Override
    public void onParser(JSONObject object) {
        lotDetailEntry = (LotDetailEntry) GsonUtils.fromJson2(object.toString(), (Type) LotDetailEntry.class);
    }

    @Override
    public void onParser(JSONArray array) {

    }

    /**
     * This class never fills the placeholder, so the pattern is not a usable path until an integer
     * drawId replaces %d.
     */
    public String getAction(){
        return "s4/draw/detail?drawId=%d";
    }
}
