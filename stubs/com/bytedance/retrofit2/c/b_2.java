// Stands in for the maker's HTTP client MIME helper: a(mimeType, fallback) gives the charset it names.
package com.bytedance.retrofit2.c;

import java.util.Locale;

public final class b_2 {
    private b_2() {
    }

    public static String a(String mimeType, String defaultCharset) {
        if (mimeType == null) {
            return defaultCharset;
        }
        for (String part : mimeType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase(Locale.US).startsWith("charset=")) {
                String value = p.substring("charset=".length()).trim();
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                    value = value.substring(1, value.length() - 1);
                }
                return value.isEmpty() ? defaultCharset : value;
            }
        }
        return defaultCharset;
    }
}
