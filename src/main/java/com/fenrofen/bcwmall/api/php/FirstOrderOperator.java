/*
 * Checks whether this is the user's first purchase via "order/isFirstOrder", sending no
 * parameters. onParser maps the whole response object into a FirstOrderEntry with GsonUtils and
 * replaces the held entry. getFirstOrderEntry returns that entry, which is empty before any
 * response.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.FirstOrderEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:判断是不是第一次购买
 */

public class FirstOrderOperator extends BaseOperator{
    private FirstOrderEntry firstOrderEntry = new FirstOrderEntry();
    public FirstOrderOperator(Context context) {
        super(context);
    }

    public FirstOrderEntry getFirstOrderEntry(){
        return firstOrderEntry;
    }

    @Override
    public void initAction() {
        action = "order/isFirstOrder";
    }

    @Override
    public void onParser(JSONArray data) {

    }

    @Override
    public void onParser(JSONObject data) {
        firstOrderEntry = (FirstOrderEntry) GsonUtils.fromJson2(data.toString(),(Type) FirstOrderEntry.class);
    }
}
