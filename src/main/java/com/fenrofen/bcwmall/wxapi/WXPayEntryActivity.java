package com.fenrofen.bcwmall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.event.WxPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's pay result entry: the result goes out as a WxPayEvent (0 = paid) with the amount and
 * VIP gift value that the paying screen stored before it started WeChat.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The result came back from WeChat, so OrderConfirmActivity's onResume posts no failure.
            App.mSharePref.putSharePrefBoolean("key_wechat_request_ok", true);
            double totalAmount = Double.parseDouble(App.mSharePref.getSharePrefString("key_total_amount", "0"));
            int vipGiftValue = App.mSharePref.getSharePrefInteger("key_vip_gift_value", 0);
            EventBus.getDefault().post(new WxPayEvent(resp.errCode, totalAmount, vipGiftValue));
        }
        finish();
    }
}
