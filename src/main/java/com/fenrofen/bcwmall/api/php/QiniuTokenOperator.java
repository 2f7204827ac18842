/*
 * Fetches an upload token from site/getQiniuToken and keeps it as a string read through
 * getQiniu_token.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

public class QiniuTokenOperator extends BaseOperator {
    private String qiniu_token;
    public String getQiniu_token(){
        return qiniu_token;
    }
    public QiniuTokenOperator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action="site/getQiniuToken";
    }

    @Override
    public void onParser(JSONObject response) {
        // The has check keeps the token at its previous value, null before any parse, when the key
        // is missing, instead of the empty string optString would give.
        if(response.has("qiniu_token")){
            qiniu_token=response.optString("qiniu_token");
        }
    }

    @Override
    public void onParser(JSONArray response) {

    }
}
