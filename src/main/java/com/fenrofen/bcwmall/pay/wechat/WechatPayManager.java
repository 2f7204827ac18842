/*
 * Starts a WeChat in-app payment by copying the caller's order fields into a PayReq and handing it
 * to the WeChat SDK, which switches to the WeChat app. Nothing is returned, and the payment
 * outcome does not come back through this class.
 */
package com.fenrofen.bcwmall.pay.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenrofen.bcwmall.utils.CommonUtil;

public class WechatPayManager {

    private Context context;

    public WechatPayManager(Context context){
        this.context = context;
    }


    public void pay(String appId, String partnerId, String nonceStr, String prepayId, String sign, long timeStamp){
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // When WeChat is not installed, the method returns without sending anything or telling the
        // user.
        if(!api.isWXAppInstalled()){
            return;
        }

        try{
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.nonceStr = nonceStr;
            // PayReq holds the timestamp as a string, so the long is converted here.
            req.timeStamp = String.valueOf(timeStamp);
            req.packageValue = "Sign=WXPay";
            req.sign = sign;

            api.sendReq(req);
        }catch (Exception e){
            CommonUtil.showToast(context, "支付异常");
        }
    }
}
