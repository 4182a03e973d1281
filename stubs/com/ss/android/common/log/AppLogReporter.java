// Stands in for the maker's log SDK reporter.
package com.ss.android.common.log;

import android.os.Bundle;

import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.BundleJson;

import org.json.JSONObject;

public class AppLogReporter {
    public static void onEvent(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }

    public static void onEvent(String event, Bundle params) {
        AppLog.onEventV3(event, BundleJson.toJson(params));
    }

    public static void reportEvent(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }

    public static void report(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }
}
