// Stands in for the video player SDK's set-up entry (com.ss.android.videoshop.a.l): keeps the application context.
package com.ss.android.videoshop.a;

import android.content.Context;

public class l {
    private static Context appContext;

    /** Initializes the player SDK with the application. */
    public static void a(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static Context a() {
        return appContext;
    }
}
