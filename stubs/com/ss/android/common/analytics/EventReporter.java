// Stands in for the maker's analytics SDK reporter.
package com.ss.android.common.analytics;

import android.content.Context;

import com.ss.android.common.applog.AppLog;

public class EventReporter {
    public static void onEvent(Context context, String tag, String label) {
        AppLog.onEvent(context, "umeng", tag, label, 0, 0, null);
    }
}
