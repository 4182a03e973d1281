/*
 * Reports a private static flag, starting false, through isDebuggable.
 */
package com.ss.android.caijing.breadfinance.utils;

public class DebugConfig {

    private static boolean debuggable;

    public static boolean isDebuggable() {
        return debuggable;
    }
}
