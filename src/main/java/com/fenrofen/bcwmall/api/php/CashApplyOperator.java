/*
 * Submits a withdrawal request via "user/apply" at version "3.0". setParams sends the chosen
 * amount rule as id and fixes withdraw_type to "alipay", and the response is not kept.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:申请提现
 */

public class CashApplyOperator extends BaseOperator{
    public CashApplyOperator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action = "user/apply";
    }

    /**
     * @param rule_id 金额规则值
     */
    public void setParams(int rule_id){
        // The server key is id, not rule_id.
        params.put("id",rule_id);
        params.put("withdraw_type","alipay");
    }

    @Override
    public String initVersion() {
        return "3.0";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {

    }
}
