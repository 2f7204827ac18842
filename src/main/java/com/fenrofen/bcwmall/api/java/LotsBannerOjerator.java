/*
 * Fetches the draw banner data as one LotsBannerEntry, with no request parameters; only an object
 * response updates the entry, and an array response is ignored.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.LotsBannerEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class LotsBannerOjerator extends BaseOjerator {

    /**
     * An empty entry until the first parse, so getLotsBannerEntry does not return null beforehand;
     * each parse swaps in a new object.
     */
    private LotsBannerEntry lotsBannerEntry = new LotsBannerEntry();

    public LotsBannerEntry getLotsBannerEntry() {
        return lotsBannerEntry;
    }

    public LotsBannerOjerator(Context context) {
        super(context);
    }



    @Override
    public void initAction() {
        action = "s1/homeBanner/getDrawBanner";
    }

    @Override
    public void onParser(JSONObject object) {
        lotsBannerEntry = (LotsBannerEntry) GsonUtils.fromJson2(object.toString(), (Type) LotsBannerEntry.class);
    }

    @Override
    public void onParser(JSONArray array) {

    }
}
