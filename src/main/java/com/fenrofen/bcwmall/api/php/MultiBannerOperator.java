/*
 * Fetches the app home banners from site/getAppIndexBanner with no parameters and keeps the object
 * response, mapped by Gson, as a MultiBannerEntry.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.MultiBannerEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class MultiBannerOperator extends BaseOperator {

    /**
     * Created empty so getMultiBannerEntry returns an object even before a response arrives; each
     * parse replaces it.
     */
    private MultiBannerEntry multiBannerEntry = new MultiBannerEntry();
    public MultiBannerEntry getMultiBannerEntry(){
        return multiBannerEntry;
    }
    public MultiBannerOperator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action = "site/getAppIndexBanner";
    }

    @Override
    public void onParser(JSONObject response) {
        multiBannerEntry = GsonUtils.fromJson2(response.toString(), MultiBannerEntry.class);
    }

    @Override
    public void onParser(JSONArray response) {

    }
}
