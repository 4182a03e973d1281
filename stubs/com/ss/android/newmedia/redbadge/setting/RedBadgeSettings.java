// Stands in for the maker's newmedia SDK red-badge settings, kept in preferences.
package com.ss.android.newmedia.redbadge.setting;

import android.content.Context;
import android.content.SharedPreferences;

public class RedBadgeSettings {
    private static RedBadgeSettings instance;
    private final SharedPreferences prefs;

    private RedBadgeSettings(Context context) {
        prefs = context.getSharedPreferences("red_badge_settings", Context.MODE_PRIVATE);
    }

    public static synchronized RedBadgeSettings getInstance(Context context) {
        if (instance == null) {
            instance = new RedBadgeSettings(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public String getStrategy() {
        return prefs.getString("strategy", "");
    }

    public void setStrategy(String strategy) {
        prefs.edit().putString("strategy", strategy).apply();
    }

    public boolean isBadgeEnabled() {
        return prefs.getBoolean("badge_enabled", false);
    }

    public void setBadgeEnabled(boolean enabled) {
        prefs.edit().putBoolean("badge_enabled", enabled).apply();
    }

    public void setShowOnLock(boolean show) {
        prefs.edit().putBoolean("show_on_lock", show).apply();
    }

    public void setSessionId(String sessionId) {
        prefs.edit().putString("session_id", sessionId).apply();
    }

    public int getBadgeCount() {
        return prefs.getInt("badge_count", 0);
    }

    public void setBadgeCount(int count) {
        prefs.edit().putInt("badge_count", count).apply();
    }
}
