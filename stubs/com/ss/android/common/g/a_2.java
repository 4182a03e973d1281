// Stands in for the maker's monitor SDK log call (short name g.a).
package com.ss.android.common.g;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public class a_2 {
    public static void a(String service, JSONObject extra) {
        AppLog.onEventV3(service, extra);
    }
}
