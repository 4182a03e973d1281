// Stands in for the maker's settings SDK: LocalSettings under its short name (com.bytedance.news.common.settings.a.g).
package com.bytedance.news.common.settings.a;

import android.content.Context;

import com.bytedance.news.common.settings.internal.LocalSettings;

public class g {
    private static g instance;
    private final LocalSettings local;

    private g(Context context) {
        local = LocalSettings.getInstance(context);
    }

    public static synchronized g a(Context context) {
        if (instance == null) instance = new g(context);
        return instance;
    }

    /** The version stored for key, 0 when none. */
    public int c(String key) {
        return local.getVersion(key);
    }

    public void a(String key, int version) {
        local.setVersion(key, version);
    }

    /** True while key has had no update recorded (no token saved under it). */
    public boolean c(String key, String unused) {
        return local.getToken(key) == null;
    }

    /** Saves the token of the last update under key. */
    public void b(String key, String token) {
        local.setToken(key, token == null ? "" : token);
    }
}
