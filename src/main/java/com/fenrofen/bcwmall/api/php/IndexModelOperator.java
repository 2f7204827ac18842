/*
 * Fetches the module data for one home-page tab: setParams sends tab_id, initAction selects
 * site/indexModuleData, and an object response becomes the MainModelListEntry returned by
 * getMainModelListEntry.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.MainModelListEntry;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述: 首页二级目录模块
 **/
public class IndexModelOperator extends BaseOperator {

    /**
     * Holds an empty entry until a response is parsed, so the getter does not return null before
     * then.
     */
    private MainModelListEntry mainModelListEntry = new MainModelListEntry();
    public MainModelListEntry getMainModelListEntry(){
        return mainModelListEntry;
    }
    public IndexModelOperator(Context context) {
        super(context);
    }
    public void setParams(int tab_id){
        params.put("tab_id",tab_id);
    }
    @Override
    public void initAction() {
        action = "site/indexModuleData";
    }

    @Override
    public void onParser(JSONObject response) {
        mainModelListEntry = GsonUtils.fromJson2(response.toString(), MainModelListEntry.class);
    }

    @Override
    public void onParser(JSONArray response) {

    }
}
