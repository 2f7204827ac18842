/*
 * Marks one saved address as the default through the "user/addressDefault" action; setParams
 * supplies the address_id, and both onParser overloads discard the response body, so nothing is
 * read back.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:设置默认地址
 */

public class AddressDefaultOperator extends BaseOperator{
    public AddressDefaultOperator(Context context) {
        super(context);
    }

    /**
     * @param address_id 地址ID
     */
    public void setParams(long address_id){
        params.put("address_id",address_id);
    }

    @Override
    public void initAction() {
        action = "user/addressDefault";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {

    }
}
