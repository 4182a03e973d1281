// Stands in for the maker's React Native container SDK: loads a URL into a web view.
package com.bytedance.react.utils;

public class LoadUrlUtils {
    public static void loadUrl(android.webkit.WebView webView, String url) {
        webView.loadUrl(url);
    }
}
