// Stands in for the maker's network SDK configuration: the native network stack is off here, so image
// fetches take the OkHttp path.
package com.bytedance.ttnet.config;

import android.content.Context;

public final class AppConfig {
    private static volatile AppConfig instance;

    private AppConfig() {
    }

    public static AppConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public boolean isTtnetEnabled() {
        return false;
    }
}
