// Stands in for the maker's React Native container SDK's small helpers.
package com.bytedance.react.utils;

public class Tools {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean parseBoolean(String s, boolean def) {
        if (isEmpty(s)) {
            return def;
        }
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }

    public static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return def;
        }
    }
}
