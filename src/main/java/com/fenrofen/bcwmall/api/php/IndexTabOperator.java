/*
 * Loads the home-page tabs under one category: setParams sends cat_id as a long, initAction names
 * site/getIndexTabs, and onParser maps an object response into an IndexCateEntry.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.IndexCateEntry;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述: 首页二级目录
 **/
public class IndexTabOperator extends BaseOperator {

    /**
     * Replaced by each parsed response; before that the getter returns this empty instance.
     */
    private IndexCateEntry indexCateEntry = new IndexCateEntry();
    public IndexCateEntry getIndexCateEntry(){
        return indexCateEntry;
    }
    public IndexTabOperator(Context context) {
        super(context);
    }
    public void setParams(long cat_id){
        params.put("cat_id", cat_id);
    }
    @Override
    public void initAction() {
        action = "site/getIndexTabs";
    }

    @Override
    public void onParser(JSONObject response) {
        indexCateEntry = GsonUtils.fromJson2(response.toString(), IndexCateEntry.class);
    }

    @Override
    public void onParser(JSONArray response) {

    }
}
