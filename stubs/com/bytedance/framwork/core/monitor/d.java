// Stands in for the maker's performance-monitor SDK: its set-up under a short name (com.bytedance.framwork.core.monitor.d).
package com.bytedance.framwork.core.monitor;

import android.content.Context;

import org.json.JSONObject;

public class d {
    /** What the monitor asks the app for: common request params, session id, user id. */
    public interface a_2 {
        java.util.Map<String, String> a();

        String b();

        long c();
    }

    private static volatile JSONObject header;
    private static volatile a_2 callback;

    /** Sets the monitor up with the report header and the app's callback. */
    public static void b(Context context, JSONObject headerInfo, a_2 cb) {
        header = headerInfo;
        callback = cb;
    }

    public static JSONObject getHeader() {
        return header;
    }

    public static a_2 getCallback() {
        return callback;
    }
}
