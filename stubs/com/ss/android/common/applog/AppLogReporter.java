// Stand-in (scanner part) for the applog reporter: events go to the log.
package com.ss.android.common.applog;

import android.util.Log;

import org.json.JSONObject;

public class AppLogReporter {
    public static void onEvent(String event, JSONObject params) {
        Log.i("AppLog", event + " " + params);
    }
}
