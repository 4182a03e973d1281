// Stand-in for the maker's agile logger SDK: logs to the Android log.
package com.ss.android.agilelogger;

import android.util.Log;

public class AgileLogger {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
