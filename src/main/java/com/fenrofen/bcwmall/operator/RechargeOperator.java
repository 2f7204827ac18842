/*
 * Tops up the account with a prepaid card. setParams sends card_sn and card_pwd under
 * "card/recharge". onParser(JSONObject) records the returned recharge amount and balance, and also
 * pushes the balance into App as a string.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.App;

import org.json.JSONArray;
import org.json.JSONObject;

public class RechargeOperator extends BaseOperator
{
    private double recharge;
    private double balance;
    public double getRecharge()
    {
        return recharge;
    }
    public double getBalance()
    {
        return balance;
    }

    public RechargeOperator(Context context)
    {
        super(context);
    }

    public void setParams(String card_sn,String card_pwd)
    {
        params.put("card_sn", card_sn);
        params.put("card_pwd", card_pwd);
    }
    @Override
    public void initAction()
    {
        action = "card/recharge";
    }

    @Override
    public void initRequest()
    {

    }

    @Override
    public void onParser(JSONObject jsonObject)
    {
        // A zero or missing value is ignored, so a reply with a balance of exactly 0 leaves both
        // the field and App's balance unchanged. For example, {"balance": 12.5} stores 12.5 and
        // sets App's balance to "12.5".
        if (jsonObject.optDouble("balance", 0)!=0)
        {
            balance = jsonObject.optDouble("balance");
            App.getInstance().setBalance(String.valueOf(balance));
        }
        if (jsonObject.optDouble("recharge", 0)!=0)
        {
            recharge = jsonObject.optDouble("recharge");

        }
    }

    @Override
    public void onParser(JSONArray jsonArray)
    {

    }

}
