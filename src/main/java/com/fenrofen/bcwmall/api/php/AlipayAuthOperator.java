/*
 * Requests the Alipay authorization URL through the "Alipay/alipayLoginParams" action and keeps
 * the alipay_url string from the response for getAuthUrl. No parameters are set here, and
 * getAuthUrl returns null until a response containing alipay_url has been parsed.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:获取支付宝授权地址
 */

public class AlipayAuthOperator extends BaseOperator{
    private String  alipay_url;
    public AlipayAuthOperator(Context context) {
        super(context);
    }

    public String getAuthUrl(){
        return alipay_url;
    }

    @Override
    public void initAction() {
        action = "Alipay/alipayLoginParams";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {
        if (data.has("alipay_url")){
            alipay_url = data.optString("alipay_url");
        }
    }
}
