// Stands in for the maker's report SDK reporter.
package com.ss.android.common.report;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public class AppLogReporter {
    public static void onEvent(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }
}
