/*
 * Adds a shipping address through the "user/addressAdd" action: setParams copies the address text,
 * region IDs, consignee and mobile from a caller's AddressEntry into params, and onParser stores
 * the returned address_id on a separate internal entry read through getAdddress. That entry holds
 * only the new id, not the submitted fields.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.AddressEntry;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:添加收货地址
 */

public class AddressAddOperator extends BaseOperator {
    private AddressEntry addressEntry = new AddressEntry();

    public AddressAddOperator(Context context){
        super(context);
    }

    public AddressEntry getAdddress(){
        return addressEntry;
    }

    public void setParams(AddressEntry addressEntry){
        params.put("address", addressEntry.getAddress());
        params.put("area_id", addressEntry.getArea_id());
        params.put("city_id", addressEntry.getCity_id());
        params.put("province_id", addressEntry.getProvince_id());
        params.put("consignee", addressEntry.getConsignee());
        params.put("mobile", addressEntry.getMobile());
    }

    @Override
    public void initAction() {
        action = "user/addressAdd";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {
        // If the response lacks address_id, the entry is left untouched.
        if (data.has("address_id")){
            addressEntry.setAddress_id(data.optLong("address_id"));
        }
    }
}
