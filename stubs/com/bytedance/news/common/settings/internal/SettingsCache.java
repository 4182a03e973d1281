// Stand-in for the maker's settings SDK: keeps the token of the last update per key.
package com.bytedance.news.common.settings.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsCache {
    private static SettingsCache instance;
    private final SharedPreferences prefs;

    private SettingsCache(Context context) {
        prefs = context.getSharedPreferences("settings_tokens", Context.MODE_PRIVATE);
    }

    public static synchronized SettingsCache getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsCache(context);
        }
        return instance;
    }

    public void saveToken(String key, String token) {
        prefs.edit().putString(key, token).apply();
    }
}
