/*
 * Pages through the goods of one home-page tab: setParmas puts the page and the tab id (sent as
 * tab_id) into params, initAction names site/getIndexGoodsList, and an object response is mapped
 * into the held BottomGoodsListEntry.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.BottomGoodsListEntry;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述: 首页二级目录商品
 **/
public class IndexGoodsOperator extends BaseOperator{

    /**
     * Empty until onParser runs; each parsed response replaces it whole, so earlier pages are not
     * kept here.
     */
    private BottomGoodsListEntry bottomGoodsListEntry = new BottomGoodsListEntry();
    public BottomGoodsListEntry getBottomGoodsListEntry(){
        return bottomGoodsListEntry;
    }
    public IndexGoodsOperator(Context context) {
        super(context);
    }
    public void setParmas(int page, int id){
        params.put("page", page);
        params.put("tab_id", id);
    }
    @Override
    public void initAction() {
        action = "site/getIndexGoodsList";
    }

    @Override
    public void onParser(JSONObject response) {
        bottomGoodsListEntry = GsonUtils.fromJson2(response.toString(), BottomGoodsListEntry.class);
    }

    @Override
    public void onParser(JSONArray response) {

    }
}
