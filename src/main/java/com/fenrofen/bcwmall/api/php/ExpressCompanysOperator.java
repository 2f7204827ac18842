/*
 * Lists the courier companies for an order item via "order/expressCompany", sending the order_id
 * and goods_id from setParams. onParser builds a new ExpressListEntry from the whole response
 * object via GsonUtils and replaces the held one, which getExpressListEntry returns; before
 * parsing it is empty.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.ExpressListEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:快递公司列表
 */

public class ExpressCompanysOperator extends BaseOperator{
    private ExpressListEntry expressListEntry = new ExpressListEntry();
    public ExpressCompanysOperator(Context context) {
        super(context);
    }


    public ExpressListEntry getExpressListEntry(){
        return expressListEntry;
    }

    public void setParams(int order_id,int goods_id){
        params.put("order_id",order_id);
        params.put("goods_id",goods_id);
    }

    @Override
    public void initAction() {
        action = "order/expressCompany";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {
        expressListEntry = (ExpressListEntry) GsonUtils.fromJson2(data.toString(),(Type) ExpressListEntry.class);
    }
}
