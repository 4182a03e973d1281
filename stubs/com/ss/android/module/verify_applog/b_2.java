// Stands in for the maker's event-log verification tool (short name b): a debug helper that only records what it is given.
package com.ss.android.module.verify_applog;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private String appId;

    public static b_2 a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, String channel) {
        this.appId = appId;
    }

    public static void a(String appId, String channel, boolean enabled) {
        INSTANCE.appId = appId;
    }

    public static void a(Context context, String eventName) {
    }

    public static void a(Activity activity, String eventName) {
    }
}
