// Stands in for the maker's patch-download SDK: its settings client (com.ss.android.saveu.i), which keeps the last config it was
// given and the patches it lists.
package com.ss.android.saveu;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class i {
    private static i instance;
    private long interval;
    private String config;

    public static synchronized i a(Context context) {
        if (instance == null) instance = new i();
        return instance;
    }

    /** Asks for the settings; there is no settings server here, so the config stays as it was. */
    public void c() {
    }

    public void a(long interval) {
        this.interval = interval;
    }

    public void a(String config) {
        this.config = config;
    }

    /** The patches the config lists under "patches", or null. */
    public JSONArray e() {
        if (config == null) return null;
        try {
            return new JSONObject(config).optJSONArray("patches");
        } catch (Exception e) {
            return null;
        }
    }
}
