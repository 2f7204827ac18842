/*
 * Fetches spike activity data from "Activity/spike", and this class sets no request parameters.
 * onParser(JSONObject) replaces sceneEntry with the Gson-mapped response. getSceneEntry returns
 * whatever was last parsed, or the empty initial entry.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.SceneEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class SceneOperator extends BaseOperator {

    private SceneEntry sceneEntry = new SceneEntry();

    public SceneEntry getSceneEntry() {
        return sceneEntry;
    }

    public SceneOperator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action = "Activity/spike";
    }

    @Override
    public void onParser(JSONObject jsonObject) {
        sceneEntry = (SceneEntry) GsonUtils.fromJson2(jsonObject.toString(), (Type) SceneEntry.class);
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

}
