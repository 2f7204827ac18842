/*
 * Hands each incoming intent to the WeChat SDK, which calls back onReq or onResp, and closes the
 * screen after every outcome.
 */
package com.fenrofen.bcwmall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenrofen.bcwmall.event.WeiXinEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback entry: an authorised login is handed to LoginActivity as a WeiXinEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api must exist before handle runs, since onCreate and onNewIntent both route through
        // it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it rather than the one that first
        // opened the screen.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // An intent that is no WeChat callback calls neither method, so the screen closes here.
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
        // Only a successful login authorisation posts an event; cancelled, denied or other
        // responses just close the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WeiXinEvent(1, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
