/*
 * Registers a new account from a third-party identity. setParams copies head_img, mobile_phone,
 * nick, password, type and uid from a ThirdBindEntry under "account/thirdPartyRegister".
 * onParser(JSONObject) maps the reply into an AccountInfo. When a non-empty token also came back,
 * it stores both in App.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.mode.AccountInfo;
import com.fenrofen.bcwmall.mode.ThirdBindEntry;
import com.fenrofen.bcwmall.util.JsonUtil;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThirdRegistOperator extends BaseOperator
{
    public ThirdRegistOperator(Context context)
    {
        super(context);
    }

    /**
     * Uses the same entry type as ThirdBindOperator but sends password where the bind request
     * sends phone_captcha.
     */
    public void setParams(ThirdBindEntry thirdBindEntry)
    {
        params.put("head_img",thirdBindEntry.head_img);
        params.put("mobile_phone",thirdBindEntry.mobile_phone);
        params.put("nick", thirdBindEntry.nick);
        params.put("password",thirdBindEntry.password);
        params.put("type",thirdBindEntry.type);
        params.put("uid", thirdBindEntry.uid);
    }

    @Override
    public void initAction()
    {
        action = "account/thirdPartyRegister";
    }

    @Override
    public void initRequest()
    {
    }

    @Override
    public void onParser(JSONObject jsonObject)
    {
        AccountInfo accountInfo = (AccountInfo) JsonUtil.jsonToBean(jsonObject.toString(),AccountInfo.class);
        // The token is kept local, unlike in ThirdBindOperator, so callers see it only through
        // App.
        String token = jsonObject.optString("token");
        // A missing token or a failed mapping skips both App updates, so this method never sets
        // the account without the token or the token without the account.
        if (TextCheckUtils.isEmpty(token) == false && accountInfo!=null)
        {
            App.getInstance().setAccount(accountInfo);
            App.getInstance().setToken(token);
        }
    }

    @Override
    public void onParser(JSONArray jsonArray)
    {

    }
}
