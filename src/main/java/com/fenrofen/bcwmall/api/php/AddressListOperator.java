/*
 * Fetches the user's shipping addresses via "user/addressList": setParams asks for page 0, and
 * onParser converts the whole response object into an AddressListEntry with GsonUtils. That entry
 * replaces the empty one that getAdddressList returns before any response.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.AddressListEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:我的收货地址列表
 */

public class AddressListOperator extends BaseOperator{
    private AddressListEntry addressListEntry = new AddressListEntry();
    public AddressListOperator(Context context) {
        super(context);
    }

    public AddressListEntry getAdddressList(){
        return addressListEntry;
    }

    public void setParams(){
        // Only page 0 is requested; this class offers no way to set another page.
        params.put("page",0);
    }

    @Override
    public void initAction() {
        action = "user/addressList";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {
        addressListEntry = (AddressListEntry) GsonUtils.fromJson2(data.toString(),(Type) AddressListEntry.class);
    }
}
