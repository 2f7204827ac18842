/*
 * Fetches the user's default address and decodes the object response into a
 * UserAddressDefaultEntry. This class adds no parameters. The getter returns an empty default
 * entry until a response is parsed.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.UserAddressDefaultEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserAddressDefaultOjerator extends BaseOjerator {

    public UserAddressDefaultEntry getUserAddressDefaultEntry() {
        return userAddressDefaultEntry;
    }

    private UserAddressDefaultEntry userAddressDefaultEntry = new UserAddressDefaultEntry();

    public UserAddressDefaultOjerator(Context mContext) {
        super(mContext);
    }


    @Override
    public void initAction() {
        action = "s2/userAddress/getUserDefaultAddress";
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

    @Override
    public void onParser(JSONObject data) {

        // Each response replaces the previous entry rather than updating it.
        userAddressDefaultEntry = GsonUtils.fromJson2(data.toString(), UserAddressDefaultEntry.class);
    }

}
