// Stands in for the JsBridge library's web view interface (com.apkfuns.jsbridge.common.IWebView).
package com.apkfuns.jsbridge.common;

public interface IWebView {
    void loadUrl(String url);

    android.content.Context getContext();
}
