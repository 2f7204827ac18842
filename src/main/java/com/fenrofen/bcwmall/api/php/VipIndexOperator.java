/*
 * Loads SVIP index data from "svip/svipIndex" and sets no request parameters of its own.
 * onParser(JSONObject) maps the response into a VipIndexEntry, replacing the empty initial entry,
 * which getVipIndexEntry returns until then.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.VipIndexEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipIndexOperator extends BaseOperator {

    private VipIndexEntry vipIndexEntry = new VipIndexEntry();

    public VipIndexEntry getVipIndexEntry() {
        return vipIndexEntry;
    }

    public VipIndexOperator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action = "svip/svipIndex";
    }

    @Override
    public void onParser(JSONObject jsonObject) {
        vipIndexEntry = (VipIndexEntry) GsonUtils.fromJson2(jsonObject.toString(), (Type) VipIndexEntry.class);
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

}
