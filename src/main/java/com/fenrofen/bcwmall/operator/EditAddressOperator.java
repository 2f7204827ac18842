/*
 * Submits an edited delivery address to "user/addressEdit". It copies the AddressEntry's id,
 * address text, area, city and province ids, consignee and mobile into the inherited params map,
 * and both parser hooks ignore the response.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.AddressEntry;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 编辑用户收货地址接口
 */

public class EditAddressOperator extends BaseOperator {

    public EditAddressOperator(Context context) {
        super(context);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "user/addressEdit";
    }

    /**
     * No field is checked here, so whatever the entry holds, including null, is passed straight to
     * params.put.
     */
    public void setParams(AddressEntry addressEntry) {
        params.put("address_id", addressEntry.address_id);
        params.put("address", addressEntry.address);
        params.put("area_id", addressEntry.area_id);
        params.put("city_id", addressEntry.city_id);
        params.put("province_id", addressEntry.province_id);
        params.put("consignee", addressEntry.consignee);
        params.put("mobile", addressEntry.mobile);
    }

    @Override
    public void onParser(JSONObject object) {

    }

    @Override
    public void onParser(JSONArray array) {

    }
}
