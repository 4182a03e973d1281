// Stand-in for the maker's monitor SDK: MonitorUtils (members the scanner calls); events go to the log.
package com.bytedance.framwork.core.monitor;

import android.util.Log;

import org.json.JSONObject;

public class MonitorUtils {
    public static void monitorEvent(String event, JSONObject category, JSONObject metric, JSONObject extra) {
        Log.i("MonitorUtils", event + " " + category + " " + metric + " " + extra);
    }
}
