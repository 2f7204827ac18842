/*
 * Builds the paged goods-comments request and keeps its parsed result: setParams fills the
 * inherited params with a goods id and page, initAction names the goods/comments endpoint, and the
 * object-form onParser replaces the held entry with a Gson-mapped GoodsCommentListEntry.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.GoodsCommentListEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsCommentsOperator extends BaseOperator{
    /**
     * Starts as an empty instance, so the getter returns it rather than null until a response has
     * been parsed.
     */
    private GoodsCommentListEntry goodsCommentListEntry=new GoodsCommentListEntry();
    public GoodsCommentListEntry getGoodsCommentListEntry(){
        return goodsCommentListEntry;
    }
    public GoodsCommentsOperator(Context context) {
        super(context);
    }

    /**
     * 商品评论列表
     * @param goodId
     * @param page
     */
    public void setParams(int goodId,int page){
        params.put("goods_id", goodId);
        params.put("page", page);
    }

    @Override
    public void initAction() {
        action="goods/comments";
    }

    @Override
    public void onParser(JSONObject response) {
        goodsCommentListEntry= GsonUtils.fromJson2(response.toString(), GoodsCommentListEntry.class);
    }

    @Override
    public void onParser(JSONArray response) {

    }
}
