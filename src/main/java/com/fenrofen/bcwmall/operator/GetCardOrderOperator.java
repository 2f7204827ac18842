/*
 * Requests an order for a goods card from "card/goodsCardOrder" using the card's serial and
 * password. onParser maps the whole response onto a CardOrderEntry, which getCardOrderEntry
 * returns; the previous entry is kept when the mapping yields null.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.CardOrderEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCardOrderOperator extends BaseOperator {

    private CardOrderEntry cardOrderEntry = new CardOrderEntry();

    public GetCardOrderOperator(Context context) {
        super(context);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "card/goodsCardOrder";
    }

    /**
     * Both arguments are plain Strings, so a call site that swaps serial and password still
     * compiles but sends each value under the other key.
     */
    public void setParams(String sn, String pwd) {
        params.put("card_pwd", pwd);
        params.put("card_sn", sn);
    }

    @Override
    public void onParser(JSONObject object) {
        CardOrderEntry entry = (CardOrderEntry) JsonUtil.jsonToBean(object.toString(), CardOrderEntry.class);

        if (entry != null) {
            cardOrderEntry = entry;
        }
    }

    @Override
    public void onParser(JSONArray array) {

    }

    public CardOrderEntry getCardOrderEntry() {
        return cardOrderEntry;
    }
}
