// Stands in for the maker's common SDK JSON helper.
package com.ss.android.common;

import org.json.JSONObject;

public class JsonUtils {
    /** Reads a boolean that the server may send as true/false or as a number (non-zero is true). */
    public static boolean optBoolean(JSONObject json, String key, boolean fallback) {
        if (json == null || !json.has(key)) {
            return fallback;
        }
        Object value = json.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            String s = (String) value;
            if ("true".equalsIgnoreCase(s)) {
                return true;
            }
            if ("false".equalsIgnoreCase(s)) {
                return false;
            }
            try {
                return Integer.parseInt(s) != 0;
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
        return fallback;
    }
}
