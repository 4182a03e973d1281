// Stands in for the maker's React Native container SDK's web bridge: takes bridge URLs from a web view.
package com.bytedance.react.plugin;

import android.content.Context;
import android.webkit.WebView;

public class JSBridgeService {
    private final WebView webView;

    public JSBridgeService(Context context, WebView webView) {
        this.webView = webView;
    }

    public void handleURLFromWebview(String url) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
