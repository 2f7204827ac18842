/*
 * Asks order/orderPayEnd for the payment-result data, sending no parameters from this class, and
 * stores the object response as a PaySuccessEntry.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.PaySuccessEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaySuccessOperator  extends BaseOperator {
    /**
     * Replaced by each parsed response; until then the getter returns this empty instance.
     */
    private PaySuccessEntry paySuccessEntry=new PaySuccessEntry();
    public PaySuccessOperator(Context context) {
        super(context);
    }
    public PaySuccessEntry getPaySuccessEntry(){
        return paySuccessEntry;
    }
    @Override
    public void initAction() {
        action="order/orderPayEnd";
    }

    @Override
    public void onParser(JSONObject response) {
        paySuccessEntry=GsonUtils.fromJson2(response.toString(), PaySuccessEntry.class);
    }

    @Override
    public void onParser(JSONArray response) {

    }

}
