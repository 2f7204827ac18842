/*
 * Sends profile edits to the "user/editInfo" action. setParams copies only the filled-in fields of
 * an AccountInfo into the inherited params map, so blank fields are left out of the request
 * instead of being sent as empty values. Both parser hooks are empty, so nothing from the response
 * is kept.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.AccountInfo;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 编辑用户账号信息接口
 */

public class EditAccountOperator extends BaseOperator {
    public EditAccountOperator(Context context) {
        super(context);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "user/editInfo";
    }

    /**
     * A text field is skipped when TextCheckUtils.isEmpty reports it empty. sex is put only when
     * it is 0 or greater, so a negative value such as -1 is left out of the request.
     */
    public void setParams(AccountInfo info) {
        if (TextCheckUtils.isEmpty(info.birthday) == false)
            params.put("birthday", String.valueOf(info.birthday));

        if (TextCheckUtils.isEmpty(info.email) == false)
            params.put("email", String.valueOf(info.email));

        if (TextCheckUtils.isEmpty(info.head_img) == false)
            params.put("head_img", String.valueOf(info.head_img));

        if (TextCheckUtils.isEmpty(info.introduction) == false)
            params.put("introduction", String.valueOf(info.introduction));

        if (TextCheckUtils.isEmpty(info.nick) == false)
            params.put("nick", String.valueOf(info.nick));

        if (info.sex > -1)
            params.put("sex", info.sex);
    }

    @Override
    public void onParser(JSONObject object) {

    }

    @Override
    public void onParser(JSONArray array) {

    }
}
