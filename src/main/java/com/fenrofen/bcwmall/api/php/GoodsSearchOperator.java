/*
 * Runs a paged goods search: setParams puts page, search_info and search_type into the inherited
 * params, initAction targets goods/search, and onParser turns a JSON-object response into a
 * GoodsListEntry read through getGoodsListEntry.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.GoodsListEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsSearchOperator extends BaseOperator {
    private GoodsListEntry goodsListEntry=new GoodsListEntry();
    public GoodsListEntry getGoodsListEntry(){
        return  goodsListEntry;
    }
    public GoodsSearchOperator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action="goods/search";
    }

    /**
     * 商品搜索
     * @param page
     * @param search_info
     * @param search_type
     */
    public void setParams(int page,String search_info,int search_type){
        // Values are passed on unchecked, so a null search_info goes into params as is and page
        // numbering is whatever the caller uses.
        params.put("page",page);
        params.put("search_info",search_info);
        params.put("search_type",search_type);
    }
    @Override
    public void onParser(JSONObject response) {
        goodsListEntry= GsonUtils.fromJson2(response.toString(), GoodsListEntry.class);
    }

    @Override
    public void onParser(JSONArray response) {

    }
}
