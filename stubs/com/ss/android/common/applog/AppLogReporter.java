// Stands in for the maker's AppLog SDK event reporter.
package com.ss.android.common.applog;

import android.os.Bundle;

import org.json.JSONObject;

public class AppLogReporter {
    public static void onEvent(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }

    public static void onBundleEvent(String event, Bundle params) {
        AppLog.onEventV3(event, BundleJson.toJson(params));
    }
}
