// Stand-in for JsBridge's WebView (JsBridge not served): an Android WebView whose pages call Java handlers by name through window.WebViewJavascriptBridge.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Page calls reach Java handlers through the BridgeNative JavaScript interface, which the script
 * injected after each page load uses, unlike JsBridge, which passes messages through URL loads
 * with its own scheme.
 */
public class BridgeWebView extends WebView {

    /** Page side: callHandler(name, data, callback), send(data, callback) for the default handler. */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var seq=0,callbacks={};"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){var id='';"
            + "if(callback){id='cb_'+(++seq);callbacks[id]=callback;}"
            + "BridgeNative.handle(name||'',data==null?'':(typeof data==='string'?data:JSON.stringify(data)),id);},"
            + "send:function(data,callback){this.callHandler('',data,callback);},"
            + "_reply:function(id,data){var cb=callbacks[id];delete callbacks[id];if(cb){cb(data);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void handle(String handlerName, String data, String callbackId) {
                post(() -> dispatchToHandler(handlerName, data, callbackId));
            }
        }, "BridgeNative");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * Runs the handler registered under handlerName (the default handler for an empty or unknown
     * name); its answer goes to the page's callback with callbackId, if it gave one.
     */
    public void dispatchToHandler(String handlerName, String data, String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        // An unknown name falls back to the default handler here, while JsBridge calls no handler
        // for a named message that has none registered.
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handler(data, response -> {
            if (callbackId != null && !callbackId.isEmpty()) {
                evaluateJavascript("window.WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId)
                        + "," + JSONObject.quote(response) + ");", null);
            }
        });
    }
}
