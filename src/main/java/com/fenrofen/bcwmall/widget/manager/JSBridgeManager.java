/*
 * Connects a BridgeWebView's JavaScript to the app. On construction it registers three named
 * handlers: "initShare" turns the page's JSON into a WebShareMiniEvent, "addCart" posts a
 * CartChangeEvent, and "goActivity" opens the split red-packet page. None of the handlers sends a
 * reply through the callback function.
 */
package com.fenrofen.bcwmall.widget.manager;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.fenrofen.bcwmall.event.CartChangeEvent;
import com.fenrofen.bcwmall.event.WebShareMiniEvent;
import com.fenrofen.bcwmall.utils.ActionUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页JS桥接管理
 */

public class JSBridgeManager {

    private Context mContext;
    private BridgeWebView webView;

    public JSBridgeManager(Context context, BridgeWebView webView) {
        mContext = context;
        this.webView = webView;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // The default handler receives page messages that name no registered handler.
        webView.setDefaultHandler(new DefaultHandler());

        webView.registerHandler("initShare", (data, function) -> getShareMini(data));

        webView.registerHandler("addCart", (data, function) -> getAddCart());

        webView.registerHandler("goActivity", (data, function) -> toSplitRedBag());
    }

    /**
     * 微信分享小程序
     * @param url JSON格式的分享数据
     */
    private void getShareMini(String url) {
        try {
            // Every key must be present as a string-convertible value. One missing key, or
            // malformed JSON, lands in the empty catch and no share event is posted.
            JSONObject jsonObject = new JSONObject(url);
            String title = jsonObject.getString("title");
            String desc = jsonObject.getString("content");
            String img = jsonObject.getString("img");
            String path = jsonObject.getString("url");
            EventBus.getDefault().post(new WebShareMiniEvent(title, desc, img, path));
        } catch (JSONException e) {
        }
    }

    /**
     * 通知购物车变化
     */
    private void getAddCart() {
        EventBus.getDefault().post(new CartChangeEvent());
    }

    /**
     * 去拆红包
     */
    private void toSplitRedBag() {
        // The route string is handed to ActionUtil, which resolves it using the context given to
        // the constructor.
        ActionUtil.go(mContext, "/act/splitRed");
    }
}
