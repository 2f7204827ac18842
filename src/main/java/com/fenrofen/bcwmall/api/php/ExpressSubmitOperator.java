/*
 * Submits the courier details for a refund via "order/refundCommitExpress". setParams sends
 * refund_id with a courier company code and tracking number, and nothing is read from the
 * response.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:提交快递
 */

public class ExpressSubmitOperator extends BaseOperator{
    public ExpressSubmitOperator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action = "order/refundCommitExpress";
    }

    /**
     *
     * @param refund_id 退货ID
     * @param express_company 快递公司编码
     * @param express_sn 快递单号
     */
    public void setParams(int refund_id,String express_company,String express_sn){
        params.put("refund_id",refund_id);
        // Both strings are put into params as given, with no trimming or validation here.
        params.put("express_company",express_company);
        params.put("express_sn",express_sn);
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {

    }
}
