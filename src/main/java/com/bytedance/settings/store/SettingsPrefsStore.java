/*
 * SettingsStorage over the "app_setting" preferences from SharedPrefsProvider. Absent keys read as
 * 0, false or an empty string.
 */
package com.bytedance.settings.store;

import android.content.SharedPreferences;

import com.bytedance.news.common.settings.api.SettingsStorage;

public class SettingsPrefsStore implements SettingsStorage {
    private SharedPreferences prefs;

    /**
     * The preferences are captured once here and need a non-null result, or every getter throws
     * NullPointerException.
     */
    public SettingsPrefsStore() {
        this.prefs = SharedPrefsProvider.getPrefs();
    }

    @Override
    public int getInt(String key) {
        return this.prefs.getInt(key, 0);
    }

    @Override
    public long getLong(String key) {
        return this.prefs.getLong(key, 0);
    }

    @Override
    public boolean getBoolean(String key) {
        return this.prefs.getBoolean(key, false);
    }

    @Override
    public String getString(String key) {
        return this.prefs.getString(key, "");
    }

    @Override
    public boolean contains(String key) {
        return this.prefs.contains(key);
    }
}
