/*
 * Fetches SVIP goods for a given type from "svip/svipOpen". setParams puts type in the params map.
 * onParser(JSONObject) replaces vipIndexGoodsEntry with the Gson-mapped response, which
 * getVipIndexGoodsEntry returns. The JSONArray overload is empty.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.VipIndexGoodsEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipGoodsOperator extends BaseOperator {

    private VipIndexGoodsEntry vipIndexGoodsEntry = new VipIndexGoodsEntry();

    public VipIndexGoodsEntry getVipIndexGoodsEntry() {
        return vipIndexGoodsEntry;
    }

    public VipGoodsOperator(Context context) {
        super(context);
    }

    public void setParams(int type) {
        // type is sent as given, with no range check.
        params.put("type", type);
    }

    @Override
    public void initAction() {
        action = "svip/svipOpen";
    }

    @Override
    public void onParser(JSONObject jsonObject) {
        vipIndexGoodsEntry = (VipIndexGoodsEntry) GsonUtils.fromJson2(jsonObject.toString(), (Type) VipIndexGoodsEntry.class);
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

}
