// Stand-in (scanner part) for com.ss.android.common.app.ApplicationBase: the members the scanner calls.
package com.ss.android.common.app;

import android.app.Application;
import android.content.Context;

public class ApplicationBase extends Application {
    private static Context appContext;

    public static Context getInst() {
        return getAppContext();
    }

    public static Context getAppContext() {
        if (appContext == null) {
            appContext = android.app.ActivityThread.currentApplication();
        }
        return appContext;
    }
}
