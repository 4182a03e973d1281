// Stand-in for the maker's night-mode SDK: day mode.
package com.ss.android.night;

public class NightModeManager {
    public static boolean isNightMode() {
        return false;
    }
}
