// Stand-in (scanner part, until the in-tree AgileLogWrapper is in the build): the members the scanner calls.
package com.bytedance.article.common.monitor;

import android.util.Log;

public class AgileLogWrapper {
    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
