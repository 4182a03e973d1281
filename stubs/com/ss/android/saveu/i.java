// Stands in for the maker's patch-download SDK settings (short name i): the interval and config the app hands it, and the plugin list it reports (empty here).
package com.ss.android.saveu;

import android.content.Context;

import org.json.JSONArray;

public class i {
    private static i instance;
    private long interval;
    private String config;

    public static synchronized i a(Context context) {
        if (instance == null) {
            instance = new i();
        }
        return instance;
    }

    /** Asks for the settings now (nothing to fetch here). */
    public void c() {
    }

    public void a(long interval) {
        this.interval = interval;
    }

    public void a(String config) {
        this.config = config;
    }

    public JSONArray e() {
        return new JSONArray();
    }
}
