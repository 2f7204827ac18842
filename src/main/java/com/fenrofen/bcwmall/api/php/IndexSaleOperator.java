/*
 * Fetches the sale entries from Activity/eventSaleSpike with no parameters; unlike the
 * object-based operators beside it, it expects a JSON array and turns it into a list of
 * IndexSaleEntry.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.IndexSaleEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexSaleOperator extends BaseOperator {
    private List<IndexSaleEntry> indexSaleEntries=new ArrayList<>();
    public IndexSaleOperator(Context context) {
        super(context);
    }

    public List<IndexSaleEntry> getIndexSaleEntryList(){
        return indexSaleEntries;
    }

    @Override
    public void initAction() {
        action="Activity/eventSaleSpike";
    }

    @Override
    public void onParser(JSONObject response) {

    }

    @Override
    public void onParser(JSONArray response) {
        indexSaleEntries= GsonUtils.fromJsonToList(response.toString(),IndexSaleEntry[].class);
    }
}
