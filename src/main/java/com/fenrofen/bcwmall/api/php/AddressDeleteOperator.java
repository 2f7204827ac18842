/*
 * Deletes a saved shipping address via the "user/addressDel" action: setParams sends its
 * address_id, and both onParser overloads are empty, so the operator keeps no result from the
 * response.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:收货地址删除
 */

public class AddressDeleteOperator extends BaseOperator{
    public AddressDeleteOperator(Context context) {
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
        action = "user/addressDel";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {

    }
}
