/*
 * Shares one instance through getInstance. setCookies turns on cookie acceptance and stores each
 * string under the same domain, and it does nothing when the list or the platform CookieManager is
 * null.
 */
package com.android.ttcjpaysdk.ttcjpayweb;

import android.os.Build;
import android.webkit.CookieManager;

import java.util.List;

/**
 * Puts cookies ("name=value") for a domain into the WebView's cookie store and persists them.
 */
public class WebCookieManager {
    private static final WebCookieManager INSTANCE = new WebCookieManager();

    public static WebCookieManager getInstance() {
        return INSTANCE;
    }

    public void setCookies(String domain, List<String> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager == null || cookies == null) {
            return;
        }
        cookieManager.setAcceptCookie(true);
        for (String cookie : cookies) {
            cookieManager.setCookie(domain, cookie);
        }
        // flush writes the cookies to storage at once; it exists only from Lollipop on, so older
        // systems skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        }
    }
}
