/*
 * Requests the coupons usable for one merchant and order amount, and keeps the parsed list.
 * Callers set the two parameters with setParams and initAction sets the coupon action. The array
 * overload of onParser then replaces the list, which the getter exposes.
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

/**
 * Description: 显示可用优惠券
 */
public class AvailableCouponsOjerator extends BaseOjerator {

    /**
     * Starts empty, so the getter returns an empty list rather than null before any response is
     * parsed.
     */
    private List<AvailableCouponEntry> availableCouponEntries = new ArrayList<>();

    public List<AvailableCouponEntry> getAvailableCouponEntryList() { return availableCouponEntries; }

    public AvailableCouponsOjerator(Context context) {
        super(context);
    }

    public void setParams(int merchantId,double orderAmount) {
        params.put("merchantId", merchantId);
        params.put("orderAmount", orderAmount);
    }

    @Override
    public void initAction() {
        action = "s1/coupon/getAvailableCouponList";
    }

    @Override
    public void onParser(JSONObject object) {

    }

    @Override
    public void onParser(JSONArray array) {
        // Assigns a new list instead of adding to the old one, so each parse drops the previous
        // entries.
        availableCouponEntries = GsonUtils.fromJsonToList(array.toString(), AvailableCouponEntry[].class);
    }
}
