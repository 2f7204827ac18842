/*
 * Joins a draw through the join action and keeps the parsed LotPartEntry. One setParams overload
 * sends only drawId, the other adds fromId; the object overload of onParser then replaces the held
 * entry.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.LotPartEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class LotPartOjerator extends BaseOjerator {

    private LotPartEntry lotPartEntry = new LotPartEntry();

    public LotPartEntry getLotPartEntry() {
        return lotPartEntry;
    }

    public LotPartOjerator(Context context) {
        super(context);
    }


    public void setParams(int drawId) {
        params.put("drawId", drawId);
    }
    /**
     * fromId is put only by this overload; the one-argument version does not set it.
     */
    public void setParams(int drawId, int fromId) {
        params.put("drawId", drawId);
        params.put("fromId", fromId);
    }


    @Override
    public void initAction() {
        action = "s4/draw/join";
    }

    @Override
    public void onParser(JSONObject object) {
        lotPartEntry = (LotPartEntry) GsonUtils.fromJson2(object.toString(), (Type) LotPartEntry.class);
    }

    @Override
    public void onParser(JSONArray array) {

    }
}
