// Stand-in (media chooser part) for com.ss.android.common.log.EventReporter: events go to the log.
package com.ss.android.common.log;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class EventReporter {
    public static void onEvent(Context context, String category, String label, long value, long extValue, JSONObject extra) {
        Log.i("EventReporter", category + " " + label + " " + value + " " + extValue + " " + extra);
    }
}
