/*
 * Requests the coupons shown for one goods item: setParams adds the goods id and the is_mutex flag
 * as given, initAction selects goods/showCouponInGoods, and a JSON-object response is mapped by
 * Gson into a GoodsCouponsEntry that replaces the held one.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.GoodsCouponsEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsCouponsOperator extends BaseOperator {
    private GoodsCouponsEntry goodsCouponsEntry=new GoodsCouponsEntry();
    public GoodsCouponsEntry getGoodsCouponsEntry(){
        return goodsCouponsEntry;
    }
    public GoodsCouponsOperator(Context context) {
        super(context);
    }

    /**
     * 商品详情优惠券列表
     * @param goodId
     * @param is_mutex
     */
    public void setParams(int goodId,int is_mutex){
        params.put("goods_id", goodId);
        params.put("is_mutex",is_mutex);
    }

    @Override
    public void initAction() {
        action="goods/showCouponInGoods";
    }

    @Override
    public void onParser(JSONObject response) {
        goodsCouponsEntry= GsonUtils.fromJson2(response.toString(), GoodsCouponsEntry.class);
    }

    @Override
    public void onParser(JSONArray response) {

    }
}
