// Stands in for the maker's network SDK URL configuration: filterUrl gives the URL a request should use
// (unchanged here: no host rewriting rules are set).
package com.bytedance.ttnet.config;

import android.content.Context;

public final class NetConfig {
    private static volatile NetConfig instance;

    private NetConfig() {
    }

    public static NetConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (NetConfig.class) {
                if (instance == null) {
                    instance = new NetConfig();
                }
            }
        }
        return instance;
    }

    public String filterUrl(String url) {
        return url;
    }
}
