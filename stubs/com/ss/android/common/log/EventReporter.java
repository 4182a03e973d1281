// Stands in for the maker's log SDK reporter (old-form events).
package com.ss.android.common.log;

import android.content.Context;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public class EventReporter {
    public static void onEvent(Context context, String tag, String label, long value, long extValue, JSONObject extJson) {
        AppLog.onEvent(context, "umeng", tag, label, value, extValue, extJson);
    }
}
