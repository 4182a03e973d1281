// Stands in for the maker's utility SDK string helper (only what the ss-libs files call; part A owns the rest).
package com.bytedance.common.utility;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
