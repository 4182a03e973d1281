// Stands in for the maker's React Native container SDK: argument checks.
package com.bytedance.react.utils;

public class CheckUtils {
    public static void checkInitParam(android.content.Context context, String url) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }
}
