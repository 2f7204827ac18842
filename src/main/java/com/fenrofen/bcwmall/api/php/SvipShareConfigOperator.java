/*
 * Loads SVIP share configuration from "svip/svipShareConfig" without setting any request
 * parameters. onParser(JSONObject) maps the response body into a new SvipShareConfigEntry. That
 * entry replaces the empty initial one, which getSvipShareConfigEntry returns until a response is
 * parsed.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.SvipShareConfigEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class SvipShareConfigOperator extends BaseOperator {

    private SvipShareConfigEntry svipShareConfigEntry = new SvipShareConfigEntry();

    public SvipShareConfigEntry getSvipShareConfigEntry() {
        return svipShareConfigEntry;
    }

    public SvipShareConfigOperator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action = "svip/svipShareConfig";
    }

    @Override
    public void onParser(JSONObject jsonObject) {
        svipShareConfigEntry = (SvipShareConfigEntry) GsonUtils.fromJson2(jsonObject.toString(), (Type) SvipShareConfigEntry.class);
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

}
