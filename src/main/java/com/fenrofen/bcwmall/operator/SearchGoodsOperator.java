/*
 * Searches goods one page at a time. setParams sends page, search_info and search_type under
 * "goods/search". onParser(JSONObject) maps the reply into a GoodsListEntry, which
 * getGoodsListEntry returns.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.GoodsListEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchGoodsOperator extends BaseOperator
{
    /**
     * Each successful parse replaces this whole entry, so results from earlier pages are not kept
     * here.
     */
    private GoodsListEntry goodsListEntry = new GoodsListEntry();

    public GoodsListEntry getGoodsListEntry()
    {
        return goodsListEntry;
    }

    public SearchGoodsOperator(Context context)
    {
        super(context);
    }

    @Override
    public void initAction()
    {
        action = "goods/search";
    }

    public void setParams(int page,String  search_info,int search_type)
    {
        params.put("page",page);
        params.put("search_info", search_info);
        params.put("search_type", search_type);
    }
    @Override
    public void initRequest()
    {
    }

    @Override
    public void onParser(JSONObject jsonObject)
    {
        // An empty object or a failed mapping keeps the previous result, which stays non-null.
        if (jsonObject.length()!=0)
        {
            GoodsListEntry goodsListEntry = (GoodsListEntry) JsonUtil.jsonToBean(jsonObject.toString(),GoodsListEntry.class);

            if (goodsListEntry!=null)
            {
                this.goodsListEntry = goodsListEntry;
            }

        }
    }

    @Override
    public void onParser(JSONArray jsonArray)
    {

    }
}
