/*
 * Static helpers that write and read strings in the app's default SharedPreferences, doing nothing
 * or returning the fallback when the context is null.
 */
package com.android.ttcjpaysdk.util2;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedPrefsUtil {
    public static void saveString(String key, String value, Context context) {
        if (context == null) return;
        // commit saves to storage before returning, so this call blocks the calling thread until
        // the write is done.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * A null context and a missing key both give null.
     */
    public static String getString(String key, Context context) {
        if (context == null) return null;
        return getStringOrDefault(key, null, context);
    }

    public static String getStringOrDefault(String key, String fallback, Context context) {
        if (context == null) return fallback;
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, fallback);
    }
}
