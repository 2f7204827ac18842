/*
 * Sends a spike reminder request to "Activity/spikeRemind" for one activity and goods id. Nothing
 * is kept from the response, because both onParser overrides are empty.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

public class SceneRemindOperator extends BaseOperator {

    public SceneRemindOperator(Context context) {
        super(context);
    }

    public void setParams(int spike_id, int goods_id) {
        params.put("spike_id", spike_id);
        params.put("goods_id", goods_id);
        // type is fixed at 2 on every call, so callers cannot choose another value.
        params.put("type", 2);
    }

    @Override
    public void initAction() {
        action = "Activity/spikeRemind";
    }

    @Override
    public void onParser(JSONObject jsonObject) {

    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

}
