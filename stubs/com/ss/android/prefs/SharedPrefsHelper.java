// Stands in for the maker's shared-preferences helper (com.ss.android.prefs.SharedPrefsHelper): reads the app's default preferences file.
package com.ss.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {
    private static SharedPrefsHelper instance;
    private final SharedPreferences prefs;

    private SharedPrefsHelper(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefsHelper getInstance(Context context) {
        if (instance == null) instance = new SharedPrefsHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    public int getInt(String key, int def) { return prefs.getInt(key, def); }

    public long getLong(String key, long def) { return prefs.getLong(key, def); }

    public boolean getBoolean(String key, boolean def) { return prefs.getBoolean(key, def); }

    public String getString(String key, String def) { return prefs.getString(key, def); }

    public boolean contains(String key) { return prefs.contains(key); }
}
