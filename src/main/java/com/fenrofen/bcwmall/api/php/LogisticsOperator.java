/*
 * Requests the logistics records of an order from site/getMultiLogistics: setParams sends order_id
 * as a long together with order_type, and the response is expected as a JSON array that onParser
 * turns into a LogisticsEntry list.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.LogisticsEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogisticsOperator extends BaseOperator {

    /**
     * Starts empty; only the array-form onParser replaces it, so an object response leaves the
     * previous list in place.
     */
    private List<LogisticsEntry> logisticsEntries=new ArrayList<>();
    public LogisticsOperator(Context context) {
        super(context);
    }

    public List<LogisticsEntry> getLogisticsEntryList(){
        return logisticsEntries;
    }

    /**
     * 订单物流
     * @param order_id
     * @param order_type
     */
    public void setParams(long order_id,int order_type){
        params.put("order_id",order_id);
        params.put("order_type",order_type);
    }

    @Override
    public void initAction() {
        action="site/getMultiLogistics";
    }
    @Override
    public void onParser(JSONObject response) {
    }

    @Override
    public void onParser(JSONArray response) {
        logisticsEntries= GsonUtils.fromJsonToList(response.toString(), LogisticsEntry[].class);
    }
}
