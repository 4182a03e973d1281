/*
 * Reports whether layout monitoring is on, from a private static flag that starts false.
 */
package com.ss.android.caijing.breadfinance.layoutmonitor;

public class MonitorSwitch {
    private static boolean enabled = false;
    public static boolean isEnabled() {
        return enabled;
    }
}
