// Stands in for the maker's utility SDK logger (only what the ss-libs files call; part A owns the rest).
package com.bytedance.common.utility;

import android.util.Log;

public class Logger {
    public static boolean debug() {
        return Log.isLoggable("Logger", Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i("Logger", msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
