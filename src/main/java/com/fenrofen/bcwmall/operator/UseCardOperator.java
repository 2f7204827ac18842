/*
 * Redeems a goods card for a product. setParams sends the delivery address as a nested JSON
 * object, plus card_pwd, card_sn and goods_id, under "card/goodsCard". Both parsers are empty, so
 * nothing from the reply is kept.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.AddressEntry;
import com.fenrofen.bcwmall.mode.UseCardRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UseCardOperator extends BaseOperator
{
    public UseCardOperator(Context context)
    {
        super(context);
    }

    public void setParams(UseCardRequest useCardRequest)
    {

        params.put("address", getAddressJson(useCardRequest.address));
        params.put("card_pwd",useCardRequest.card_pwd);
        params.put("card_sn", useCardRequest.card_sn);
        params.put("goods_id", useCardRequest.goods_id);

    }

    /**
     * Copies only address, consignee and mobile. org.json's put drops a key whose value is null,
     * so a null field is left out of the object. A null addressEntry throws NullPointerException,
     * which the JSONException catch does not handle.
     */
    private  JSONObject getAddressJson(AddressEntry addressEntry)
    {
        JSONObject addressJson = new JSONObject();
        try
        {
            addressJson.put("address", addressEntry.address);
            addressJson.put("consignee", addressEntry.consignee);
            addressJson.put("mobile", addressEntry.mobile);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }


        return addressJson;
    }
    @Override
    public void initAction()
    {
        action = "card/goodsCard";
    }

    @Override
    public void initRequest()
    {

    }

    @Override
    public void onParser(JSONObject jsonObject)
    {

    }

    @Override
    public void onParser(JSONArray jsonArray)
    {

    }
}
