/*
 * Fetches a page of discover goods for a category from "discover/goodsByCate". The two setParams
 * overloads differ only in pageSize: the three-argument one omits it, so no page size is sent.
 * onParser replaces the held GoodsListEntry, read via getGoodsListEntry, with one GsonUtils builds
 * from the response object.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.GoodsListEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:发现商品
 */

public class DiscoverGoodsOperator extends BaseOperator{
    private GoodsListEntry goodsListEntry = new GoodsListEntry();
    public DiscoverGoodsOperator(Context context) {
        super(context);
    }

    public GoodsListEntry getGoodsListEntry(){
        return goodsListEntry;
    }

    /**
     * @param page 页数
     * @param cat_id 分类编号
     * @param search_type 搜索类型
     */
    public void setParams(int page,int cat_id,int search_type){
        params.put("cat_id",cat_id);
        params.put("page",page);
        params.put("search_type",search_type);
    }

    /**
     *
     * @param page 页数
     * @param pageSize  每页的商品数量
     * @param cat_id 分类编号
     * @param search_type 搜索类型
     */
    public void setParams(int page,int pageSize,int cat_id,int search_type){
        // Argument order differs from the three-argument overload because pageSize is second; e.g.
        // (2, 20, 5, 1) asks for page 2 with 20 items in category 5 and search type 1.
        params.put("cat_id",cat_id);
        params.put("page",page);
        params.put("pageSize",pageSize);
        params.put("search_type",search_type);
    }

    @Override
    public void initAction() {
        action = "discover/goodsByCate";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {
        goodsListEntry = (GoodsListEntry) GsonUtils.fromJson2(data.toString(),(Type) GoodsListEntry.class);
    }
}
