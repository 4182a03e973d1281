// Stands in for the maker's React Native container SDK: a chrome client that forwards to a base one.
package com.bytedance.react.webview;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bytedance.react.plugin.JSBridgeService;

public class RNTTWebChromeClient extends WebChromeClient {
    protected final WebChromeClient base;

    public RNTTWebChromeClient(WebChromeClient base, Context context, JSBridgeService bridge) {
        this.base = base;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (base != null) {
            base.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (base != null) {
            base.onReceivedTitle(view, title);
        }
    }
}
