<<<<<<< HEAD
// Stands in for the maker's string helper (com.bytedance.common.utility.StringUtils).
=======
// Stands in for the maker's utility SDK string helper (only what the ss-libs files call; part A owns the rest).
>>>>>>> part-c-sslibs
package com.bytedance.common.utility;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
<<<<<<< HEAD

    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
=======
>>>>>>> part-c-sslibs
}
