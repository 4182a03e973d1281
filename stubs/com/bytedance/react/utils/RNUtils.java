// Stands in for the maker's React Native container SDK: whether React pages can run (no engine here).
package com.bytedance.react.utils;

public class RNUtils {
    public static boolean isSupportRN() {
        return false;
    }
}
