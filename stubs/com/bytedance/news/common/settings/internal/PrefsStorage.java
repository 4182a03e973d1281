// Stands in for the maker's settings SDK: the store behind each settings interface, one SharedPreferences file per storage key.
package com.bytedance.news.common.settings.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.news.common.settings.api.e;

public class PrefsStorage implements e {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PrefsStorage(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private synchronized SharedPreferences.Editor edit() {
        if (editor == null) editor = prefs.edit();
        return editor;
    }

    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public int getInt(String key) { return prefs.getInt(key, 0); }
    @Override public long getLong(String key) { return prefs.getLong(key, 0); }
    @Override public boolean getBoolean(String key) { return prefs.getBoolean(key, false); }
    @Override public String getString(String key) { return prefs.getString(key, null); }
    @Override public void putInt(String key, int value) { edit().putInt(key, value); }
    @Override public void putLong(String key, long value) { edit().putLong(key, value); }
    @Override public void putBoolean(String key, boolean value) { edit().putBoolean(key, value); }
    @Override public void putString(String key, String value) { edit().putString(key, value); }

    /** Writes the pending changes. */
    @Override
    public synchronized void apply() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
