// Stands in for the maker's log utility (com.bytedance.common.utility.Logger): writes to android.util.Log.
package com.bytedance.common.utility;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";
    private static int level = Log.DEBUG;

    public interface LogDelegate {
        void info(String tag, String msg);

        void warn(String tag, String msg);

        void error(String tag, String msg, Throwable t);
    }

    public static void setLogLevel(int l) {
        level = l;
    }

    public static boolean debug() {
        return level <= Log.DEBUG;
    }

    public static void d(String msg) { d(TAG, msg); }
    public static void d(String tag, String msg) { d(tag, msg, null); }
    public static void d(String tag, String msg, Throwable t) { if (level <= Log.DEBUG) Log.d(tag, String.valueOf(msg), t); }

    public static void i(String msg) { i(TAG, msg); }
    public static void i(String tag, String msg) { i(tag, msg, null); }
    public static void i(String tag, String msg, Throwable t) { if (level <= Log.INFO) Log.i(tag, String.valueOf(msg), t); }

    public static void w(String msg) { w(TAG, msg); }
    public static void w(String tag, String msg) { w(tag, msg, null); }
    public static void w(String tag, String msg, Throwable t) { if (level <= Log.WARN) Log.w(tag, String.valueOf(msg), t); }

    public static void e(String msg) { e(TAG, msg); }
    public static void e(String tag, String msg) { e(tag, msg, null); }
    public static void e(String tag, String msg, Throwable t) { if (level <= Log.ERROR) Log.e(tag, String.valueOf(msg), t); }

    public static void error(String tag, String msg, Throwable t) { e(tag, msg, t); }
}
