/*
 * Updates an existing shipping address via the "user/addressEdit" action, sending the same fields
 * as an add plus address_id to pick the record. setParams must run before the request so params
 * hold them; both parsers ignore the response.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.AddressEntry;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:修改收货地址
 */

public class AddressEditOperator extends BaseOperator{
    public AddressEditOperator(Context context) {
        super(context);
    }

    public void setParams(AddressEntry addressEntry){
        // address_id selects which stored address is overwritten; the remaining six keys match
        // those sent when adding.
        params.put("address_id",addressEntry.getAddress_id());
        params.put("address", addressEntry.getAddress());
        params.put("area_id", addressEntry.getArea_id());
        params.put("city_id", addressEntry.getCity_id());
        params.put("province_id", addressEntry.getProvince_id());
        params.put("consignee", addressEntry.getConsignee());
        params.put("mobile", addressEntry.getMobile());
    }

    @Override
    public void initAction() {
        action = "user/addressEdit";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {

    }
}
