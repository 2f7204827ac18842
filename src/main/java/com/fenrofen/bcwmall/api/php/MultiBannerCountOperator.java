/*
 * Reports one popup's display to site/updatePopupShowTimes by sending its id; both onParser
 * overloads are empty, so nothing from the response is kept and no result getter exists.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.fenrofen.bcwmall.api.BaseOperator;

import org.json.JSONArray;
import org.json.JSONObject;

public class MultiBannerCountOperator extends BaseOperator {

    public MultiBannerCountOperator(Context context) {
        super(context);
    }

    public void setParams(int id){
        params.put("id", id);
    }

    @Override
    public void initAction() {
        action = "site/updatePopupShowTimes";
    }

    @Override
    public void onParser(JSONObject response) {

    }

    @Override
    public void onParser(JSONArray response) {

    }
}
