/*
 * Reads the user's money balance from an object response into a double field that starts at 0.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOjerator;

import org.json.JSONArray;
import org.json.JSONObject;

public class BalanceMoneyOjerator extends BaseOjerator {

    private double balance;

    public double getBalance() {
        return balance;
    }

    public BalanceMoneyOjerator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
       action = "s2/center/userMoney";
    }

    @Override
    public void onParser(JSONObject object) {
        // Without the key, balance keeps its earlier value; a present but non-numeric value makes
        // optDouble return NaN.
        if(object.has("balance")){
            balance = object.optDouble("balance");
        }
    }

    @Override
    public void onParser(JSONArray array) {

    }
}
