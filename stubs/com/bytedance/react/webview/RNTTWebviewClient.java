// Stands in for the maker's React Native container SDK: a web view client that forwards to the base client set on it.
package com.bytedance.react.webview;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.react.plugin.JSBridgeService;

public class RNTTWebviewClient extends WebViewClient {
    private WebViewClient base;

    public RNTTWebviewClient(WebViewClient base, JSBridgeService bridge) {
        this.base = base;
    }

    public void setBaseClient(WebViewClient base) {
        this.base = base;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return base != null && base.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return base != null ? base.shouldInterceptRequest(view, url) : null;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (base != null) {
            base.onPageFinished(view, url);
        }
    }
}
