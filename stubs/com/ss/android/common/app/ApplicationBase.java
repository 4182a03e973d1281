// Stands in for the maker's base Application class of its app SDK.
package com.ss.android.common.app;

import android.app.Application;
import android.content.Context;

public class ApplicationBase extends Application {
    private static ApplicationBase sInstance;

    public ApplicationBase() {
        sInstance = this;
    }

    public static ApplicationBase getInstance() {
        return sInstance;
    }

    public static Application getInst() {
        if (sInstance != null) {
            return sInstance;
        }
        // Before (or without) an ApplicationBase, the process's running Application is used.
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static Context getAppContext() {
        return getInst();
    }

    public static Context getContext() {
        return getInst();
    }
}
