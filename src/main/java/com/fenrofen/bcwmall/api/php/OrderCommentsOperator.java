/*
 * Loads the comments left on one order: setParams sends order_id, initAction targets
 * goods/getOrderComments, and onParser maps an object response into the OrderCommentListEntry
 * returned by the getter.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.OrderCommentListEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderCommentsOperator extends BaseOperator {
    /**
     * Empty until a response is parsed, and replaced whole by each parse.
     */
    private OrderCommentListEntry orderCommentListEntry=new OrderCommentListEntry();
    public OrderCommentListEntry getOrderCommentListEntry(){
        return orderCommentListEntry;
    }
    public OrderCommentsOperator(Context context) {
        super(context);
    }
    public void setParams(int order_id){
        params.put("order_id",order_id);
    }
    @Override
    public void initAction() {
        action="goods/getOrderComments";
    }

    @Override
    public void onParser(JSONObject response) {
        orderCommentListEntry=GsonUtils.fromJson2(response.toString(), OrderCommentListEntry.class);
    }

    @Override
    public void onParser(JSONArray response) {

    }
}
