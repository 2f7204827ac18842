// Stand-in for AgentWeb's chrome client (AgentWeb not served): Android's own WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
