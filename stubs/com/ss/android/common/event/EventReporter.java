// Stands in for the maker's event SDK reporter (old-form events).
package com.ss.android.common.event;

import android.content.Context;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public class EventReporter {
    public static void report(String label) {
        AppLog.onEvent(null, "umeng", "event", label, 0, 0, null);
    }

    public static void onEvent(Context context, String tag, String label, long value, long extValue) {
        AppLog.onEvent(context, "umeng", tag, label, value, extValue, null);
    }

    public static void onEvent(Context context, String tag, String label, long value, long extValue, JSONObject extJson) {
        AppLog.onEvent(context, "umeng", tag, label, value, extValue, extJson);
    }
}
