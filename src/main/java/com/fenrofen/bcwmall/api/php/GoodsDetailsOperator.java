/*
 * Fetches one goods item's detail: setParams puts the goods id into the inherited params,
 * initAction names the goods/goodsDetial endpoint, and onParser maps a JSON-object response into a
 * GoodsDetailEntry.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.GoodsDetailEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsDetailsOperator extends BaseOperator {
    /**
     * Initialised to an empty entry so callers reading before a response arrives get an object,
     * not null.
     */
    private GoodsDetailEntry goodsDetailEntry=new GoodsDetailEntry();
    public GoodsDetailEntry getGoodsDetailEntry(){
        return  goodsDetailEntry;
    }
    public GoodsDetailsOperator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action="goods/goodsDetial";
    }

    /**
     * 商品详情
     * @param goodId
     */
    public void setParams(int goodId){
        params.put("goods_id", goodId);
    }

    @Override
    public void onParser(JSONObject response) {
        goodsDetailEntry= GsonUtils.fromJson2(response.toString(), GoodsDetailEntry.class);
    }

    @Override
    public void onParser(JSONArray response) {

    }
}
