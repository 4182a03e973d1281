// Stands in for the maker's file logger (com.ss.android.agilelogger.AgileLog): writes to android.util.Log.
package com.ss.android.agilelogger;

import android.util.Log;

public class AgileLog {
    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void info(String tag, String msg, Throwable t) { Log.i(tag, String.valueOf(msg), t); }

    public static void info(String tag, Throwable t) { Log.i(tag, "", t); }

    public static void warn(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }

    public static void warn(String tag, String msg, Throwable t) { Log.w(tag, String.valueOf(msg), t); }

    public static void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
