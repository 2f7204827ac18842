/*
 * Fetches SVIP package data from "svip/getSvipPackage". onParser(JSONObject) replaces
 * svipPackageEntry with the Gson-mapped response for getSvipPackageEntry. setParams is optional
 * and only adds is_super.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.SvipPackageEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class SvipPackgetOperator extends BaseOperator {

    private SvipPackageEntry svipPackageEntry = new SvipPackageEntry();

    public SvipPackageEntry getSvipPackageEntry() {
        return svipPackageEntry;
    }

    public SvipPackgetOperator(Context context) {
        super(context);
    }

    public void setParams(int is_super) {
        // Only a positive is_super is sent, so setParams(0) leaves params unchanged, the same as
        // not calling it.
        if (is_super > 0) {
            params.put("is_super",is_super);
        }
    }

    @Override
    public void initAction() {
        action = "svip/getSvipPackage";
    }

    @Override
    public void onParser(JSONObject jsonObject) {
        svipPackageEntry = (SvipPackageEntry) GsonUtils.fromJson2(jsonObject.toString(), (Type) SvipPackageEntry.class);
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

}
