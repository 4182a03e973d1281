// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.internal.JsonHelper).
package com.bytedance.news.common.settings.internal;

import org.json.JSONObject;

public class JsonHelper {
    /** true/false, or a number read as non-zero; other values read as false. */
    public static boolean optBoolean(JSONObject json, String key) {
        Object v = json.opt(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).intValue() != 0;
        if (v instanceof String) return "true".equalsIgnoreCase((String) v) || "1".equals(v);
        return false;
    }
}
