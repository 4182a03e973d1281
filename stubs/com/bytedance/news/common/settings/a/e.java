// Stands in for the maker's settings SDK: the last settings fetched, kept on the device (com.bytedance.news.common.settings.a.e).
package com.bytedance.news.common.settings.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.news.common.settings.api.SettingsData;
import com.bytedance.news.common.settings.api.d;

import org.json.JSONObject;

public class e {
    private static e instance;
    private final SharedPreferences prefs;

    private e(Context context) {
        prefs = context.getSharedPreferences("__settings_cache.sp", Context.MODE_PRIVATE);
    }

    public static synchronized e a(Context context) {
        if (instance == null) instance = new e(context);
        return instance;
    }

    /** Keeps the data for later start-ups. */
    public void a(SettingsData data) {
        if (data == null) return;
        prefs.edit()
                .putString("app", data.getAppSettings() == null ? null : data.getAppSettings().toString())
                .putString("local", data.getLocalSettings() == null ? null : data.getLocalSettings().toString())
                .putString("token", data.getToken())
                .apply();
    }

    /** The kept data (with the given token when none was kept), or null when nothing was kept. */
    public d a(String token) {
        String app = prefs.getString("app", null);
        String local = prefs.getString("local", null);
        if (app == null && local == null) return null;
        try {
            d data = new d(app == null ? null : new JSONObject(app), local == null ? null : new JSONObject(local));
            String kept = prefs.getString("token", null);
            data.setToken(kept != null ? kept : token);
            return data;
        } catch (Exception ex) {
            return null;
        }
    }
}
