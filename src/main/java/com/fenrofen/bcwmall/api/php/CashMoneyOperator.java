/*
 * Loads the withdrawal amount configuration from "user/withdrawConfig", version "3.0", with no
 * parameters. onParser maps the whole response object into a CashMoneyEntry through GsonUtils and
 * replaces the held one; getCashMoneyEntry returns an empty entry until that happens.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.CashMoneyEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:提现金额
 */

public class CashMoneyOperator extends BaseOperator{
    private CashMoneyEntry cashMoneyEntry = new CashMoneyEntry();

    public CashMoneyOperator(Context context) {
        super(context);
    }

    public CashMoneyEntry getCashMoneyEntry(){
        return cashMoneyEntry;
    }

    @Override
    public void initAction() {
        action = "user/withdrawConfig";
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
        // Every parse replaces the entry rather than merging into it.
        cashMoneyEntry = (CashMoneyEntry) GsonUtils.fromJson2(data.toString(),(Type) CashMoneyEntry.class);
    }
}
