// Stand-in for the maker's common utility SDK: Logger (members the location and media chooser parts call).
package com.bytedance.common.utility;

import android.util.Log;

public class Logger {
    public interface LogDelegate {
        void info(String tag, String msg);

        void warn(String tag, String msg);

        void error(String tag, String msg, Throwable t);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
