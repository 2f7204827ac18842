/*
 * Lists the user's coupons page by page from one of three endpoints picked by coupon type. Because
 * action is only assigned inside setParams, it must be called before the request. onParser
 * replaces the held CouponsEntry with one GsonUtils builds from the response object.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.CouponsEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:优惠券列表
 */

public class CouponOperator extends BaseOperator{
    private CouponsEntry couponsEntry = new CouponsEntry();
    public CouponOperator(Context context) {
        super(context);
    }

    public CouponsEntry getCouponsEntry(){
        return couponsEntry;
    }

    /**
     *
     * @param type 优惠券类型：1 可用，2 不可用，其他 历史
     * @param page 页数
     */
    public void setParams(int type,int page){
        // Type 1 selects usable coupons and 2 unusable ones; any other value, e.g. 0 or 3, falls
        // through to coupon/history.
        if (type==1){
            action = "coupon/enable";
        }
        else if (type==2){
            action = "coupon/getUnUserfulCoupon";
        }
        else {
            action = "coupon/history";
        }
        params.put("page",page);
    }


    // action is chosen in setParams according to the coupon type
    @Override
    public void initAction() {

    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {
        couponsEntry = (CouponsEntry) GsonUtils.fromJson2(data.toString(),(Type) CouponsEntry.class);
    }
}
