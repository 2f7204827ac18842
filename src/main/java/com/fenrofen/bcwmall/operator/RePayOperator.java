/*
 * Asks the server to pay again for an existing order. setParams puts order_id and pay_type into
 * the shared params, and initAction names "order/rePay". onParser(JSONObject) maps the reply into
 * a CreateOrderEntry, which getCreateOrderEntry exposes.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.CreateOrderEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class RePayOperator extends BaseOperator
{
    /**
     * Never null: it starts empty and is replaced only by an entry that mapped successfully.
     */
    private CreateOrderEntry createOrderEntry = new CreateOrderEntry();
    public CreateOrderEntry getCreateOrderEntry()
    {
        return createOrderEntry;
    }

    public RePayOperator(Context context)
    {
        super(context);
    }

    public void setParams(String order_id,int pay_type)
    {
        params.put("order_id", order_id);
        params.put("pay_type",pay_type);
    }
    @Override
    public void initAction()
    {
        action = "order/rePay";
    }

    @Override
    public void initRequest()
    {

    }

    @Override
    public void onParser(JSONObject jsonObject)
    {
        // An empty reply object skips mapping and keeps the earlier entry; a null mapping result
        // is skipped the same way.
        if (jsonObject.length()!=0)
        {
            CreateOrderEntry createOrderEntry = (CreateOrderEntry) JsonUtil.jsonToBean(jsonObject.toString(),CreateOrderEntry.class);

            if (createOrderEntry!=null)
            {
                this.createOrderEntry = createOrderEntry;
            }

        }
    }

    @Override
    public void onParser(JSONArray jsonArray)
    {

    }
}
