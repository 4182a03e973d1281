// Stands in for the maker's newmedia SDK browser fragment: what the browser page asks of it.
package com.ss.android.newmedia.activity.browser;

import android.webkit.WebView;

public interface BrowserFragment {
    void setHostedByActivity(boolean hosted);

    /** True when the fragment used the back event (1 a pending back, 3 a back press). */
    boolean handleBackEvent(int eventType);

    boolean isActive();

    WebView getWebView();

    void onGoBack();

    void loadUrl(String url);
}
