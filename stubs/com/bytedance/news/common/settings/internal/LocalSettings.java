// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.internal.LocalSettings): tokens and versions per settings key.
package com.bytedance.news.common.settings.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalSettings {
    private static LocalSettings instance;
    protected final SharedPreferences prefs;

    protected LocalSettings(Context context) {
        prefs = context.getSharedPreferences("__settings_local.sp", Context.MODE_PRIVATE);
    }

    public static synchronized LocalSettings getInstance(Context context) {
        if (instance == null) instance = new LocalSettings(context);
        return instance;
    }

    public void setToken(String key, String token) {
        prefs.edit().putString("token_" + key, token).apply();
    }

    public String getToken(String key) {
        return prefs.getString("token_" + key, null);
    }

    public int getVersion(String key) {
        return prefs.getInt("version_" + key, 0);
    }

    public void setVersion(String key, int version) {
        prefs.edit().putInt("version_" + key, version).apply();
    }
}
