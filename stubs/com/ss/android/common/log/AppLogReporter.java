// Stand-in (scanner part) for the log reporter: events go to the log.
package com.ss.android.common.log;

import android.util.Log;

import android.os.Bundle;

import org.json.JSONObject;

public class AppLogReporter {
    public static void reportEvent(String event, JSONObject params) {
        Log.i("AppLog", event + " " + params);
    }

    public static void onEvent(String event, Bundle params) {
        Log.i("AppLog", event + " " + params);
    }
}
