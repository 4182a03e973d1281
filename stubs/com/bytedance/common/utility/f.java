// Stands in for the maker's JSON helper under its short name (com.bytedance.common.utility.f).
package com.bytedance.common.utility;

import org.json.JSONException;
import org.json.JSONObject;

public class f {
    /** Puts the value, ignoring a JSON error; a null object is left alone. */
    public static void a(JSONObject json, String key, int value) {
        if (json == null) return;
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
