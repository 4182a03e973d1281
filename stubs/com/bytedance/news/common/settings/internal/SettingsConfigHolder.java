// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.internal.SettingsConfigHolder).
package com.bytedance.news.common.settings.internal;

import android.content.Context;

public class SettingsConfigHolder {
    public static Context getContext() {
        return GlobalConfig.getContext();
    }
}
