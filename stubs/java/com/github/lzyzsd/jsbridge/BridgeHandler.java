// Stand-in for JsBridge's Java-side handler (JsBridge not served).
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
