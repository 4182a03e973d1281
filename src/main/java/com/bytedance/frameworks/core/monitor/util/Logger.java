package com.bytedance.frameworks.core.monitor.util;

import android.util.Log;

/**
 * The monitor's debug log; silent unless debug mode is on.
 */
public class Logger {
    public static final String TAG = "monitor";
    private static volatile boolean debugMode;

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void log(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }
}
