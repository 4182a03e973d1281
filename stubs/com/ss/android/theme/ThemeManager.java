// Stand-in for the maker's theme SDK: day mode.
package com.ss.android.theme;

public class ThemeManager {
    public static boolean isNightMode() {
        return false;
    }
}
