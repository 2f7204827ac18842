/*
 * Fetches an upload token from "site/getQiniuToken". When the response has a "qiniu_token" key,
 * its string value is stored in preferences under "key_qiniu_token"; nothing is kept on the
 * operator itself.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.util.DataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 获取七牛token接口
 */

public class GetQiniuTokenOp extends BaseOperator {
    public GetQiniuTokenOp(Context context) {
        super(context);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "site/getQiniuToken";
    }

    @Override
    public void onParser(JSONObject object) {
        // When the key is missing, any token stored earlier stays untouched.
        if (object.has("qiniu_token")){
            DataUtils.putPreferences("key_qiniu_token",object.optString("qiniu_token"));
        }
    }

    @Override
    public void onParser(JSONArray array) {

    }
}
