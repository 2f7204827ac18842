/*
 * Asks medal/getQrcode for a QR code that points at the goods detail page, and stores the UrlEntry
 * parsed from a JSON-object response.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.UrlEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsQrCodeOperator extends BaseOperator{
    private UrlEntry urlEntry=new UrlEntry();

    public UrlEntry getUrlEntry() {
        return urlEntry;
    }

    public GoodsQrCodeOperator(Context context) {
        super(context);
    }

    /**
     * The int argument shadows the inherited params field, hence this.params; for example
     * setParams(305) puts jump_url "pages/detail/index" and params 305.
     */
    public void setParams(int params) {
        this.params.put("jump_url", "pages/detail/index");
        this.params.put("params", params);
    }

    @Override
    public void initAction() {
        action="medal/getQrcode";
    }

    @Override
    public void onParser(JSONObject response) {
        urlEntry= GsonUtils.fromJson2(response.toString(), UrlEntry.class);
    }

    @Override
    public void onParser(JSONArray response) {

    }
}
