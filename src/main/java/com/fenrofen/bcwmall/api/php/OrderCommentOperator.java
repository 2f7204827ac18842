/*
 * Submits a comment on one goods item of an order to goods/setCommentsToTable: setParams gathers
 * the order id, goods id, text and optional image strings, and nothing from the response is kept.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderCommentOperator extends BaseOperator{
    public OrderCommentOperator(Context context) {
        super(context);
    }

    public void setParams(int order_id,int goods_id,String content, ArrayList<String> qiniuImage){
        params.put("order_id",order_id);
        params.put("goods_id",goods_id);
        params.put("content",content);
        // comment_img is added only for a non-null, non-empty list, so a comment without images
        // sends no such key.
        if(qiniuImage!=null&&qiniuImage.size()>0)
        params.put("comment_img", GsonUtils.toJsonArray(qiniuImage));
    }

    @Override
    public void initAction() {
        action="goods/setCommentsToTable";
    }

    @Override
    public void onParser(JSONObject response) {

    }

    @Override
    public void onParser(JSONArray response) {

    }
}
