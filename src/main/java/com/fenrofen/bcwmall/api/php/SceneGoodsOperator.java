/*
 * Fetches the goods of one spike activity from "Activity/getSpikeGoods". setParams supplies
 * spike_id, and onParser(JSONObject) swaps in the mapped SceneGoodsEntry that getSceneGoodsEntry
 * returns. Only object responses are kept, because the JSONArray overload is empty.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.SceneGoodsEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class SceneGoodsOperator extends BaseOperator {

    private SceneGoodsEntry sceneGoodsEntry = new SceneGoodsEntry();

    public SceneGoodsEntry getSceneGoodsEntry() {
        return sceneGoodsEntry;
    }

    public SceneGoodsOperator(Context context) {
        super(context);
    }

    public void setParams(int spike_id) {
        // spike_id is sent unchecked, including zero or negative values.
        params.put("spike_id", spike_id);
    }

    @Override
    public void initAction() {
        action = "Activity/getSpikeGoods";
    }

    @Override
    public void onParser(JSONObject jsonObject) {
        sceneGoodsEntry = (SceneGoodsEntry) GsonUtils.fromJson2(jsonObject.toString(), (Type) SceneGoodsEntry.class);
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

}
