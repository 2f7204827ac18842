/*
 * Pages through task red bags: setParams sends the page, a fixed pageSize of 20 and a type,
 * initAction targets task/redbagList, and an object response becomes the RedBagsEntry returned by
 * getRedBagsEntry.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.RedBagsEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedBagsOperator extends BaseOperator {
    private RedBagsEntry redBagsEntry=new RedBagsEntry();
    public RedBagsEntry getRedBagsEntry(){
        return redBagsEntry;
    }
    public RedBagsOperator(Context context) {
        super(context);
    }

    /**
     * 任务红包
     * @param page
     * @param type
     */
    public void setParams(int page,int type){
        params.put("page",page);
        // pageSize is not a parameter of setParams; every request sends pageSize 20, so changing
        // the page length means changing this line.
        params.put("pageSize",20);
        params.put("type",type);
    }

    @Override
    public void initAction() {
        action="task/redbagList";
    }

    @Override
    public void onParser(JSONObject response) {
        redBagsEntry= GsonUtils.fromJson2(response.toString(), RedBagsEntry.class);
    }

    @Override
    public void onParser(JSONArray response) {

    }
}
