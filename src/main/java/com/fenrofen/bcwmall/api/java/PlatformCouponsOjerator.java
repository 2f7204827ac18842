/*
 * Fetches the platform coupon list. Only the array parser does any work: it replaces the empty
 * list with decoded AvailableCouponEntry items. An object response leaves the list unchanged.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.AvailableCouponEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlatformCouponsOjerator extends BaseOjerator {

    private List<AvailableCouponEntry> platformCouponEntries = new ArrayList<>();

    public PlatformCouponsOjerator(Context mContext) {
        super(mContext);
    }

    public List<AvailableCouponEntry> getPlatformCouponEntryList() {
        return platformCouponEntries;
    }

    @Override
    public void initAction() {

        action = "s1/coupon/getPlatformCouponList";
    }

    @Override
    public void onParser(JSONArray jsonArray) {

        // Replaces the whole list on each response, so earlier results are not merged in.
        platformCouponEntries = GsonUtils.fromJsonToList(jsonArray.toString(), AvailableCouponEntry[].class);
    }

    @Override
    public void onParser(JSONObject data) {

    }
}
