// Stands in for the maker's string helper under its short name (com.bytedance.common.utility.k).
package com.bytedance.common.utility;

public class k {
    /** True for null or "". */
    public static boolean a(String s) {
        return StringUtils.isEmpty(s);
    }
}
