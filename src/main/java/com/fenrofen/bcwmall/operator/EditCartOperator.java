/*
 * Changes a cart line through "cart/cartEdit" by sending a delType operation code with a goods
 * count and goods id. Responses are not parsed.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 编辑购物车接口
 */

public class EditCartOperator extends BaseOperator {
    public EditCartOperator(Context context) {
        super(context);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "cart/cartEdit";
    }

    /**
     * add_or_del carries the enum's number, so REDUCE puts 2. count is not checked.
     */
    public void setParams(delType type, int count, long goods_id) {
        params.put("add_or_del", type.type);
        params.put("goods_count", count);
        params.put("goods_id", goods_id);
    }

    @Override
    public void onParser(JSONObject object) {

    }

    @Override
    public void onParser(JSONArray array) {

    }

    /**
     * setParams sends the integer given to each constant, not its ordinal. Reordering the
     * constants changes nothing, but editing a number changes the request.
     */
    public enum delType {
        ADD(1), REDUCE(2), DELETE(3), UPDATE(4);

        int type;

        delType(int number) {
            type = number;
        }
    }
}
