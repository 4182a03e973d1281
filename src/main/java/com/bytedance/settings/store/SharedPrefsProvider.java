/*
 * Opens the private "app_setting" preferences on first request, using a context taken from the
 * AppCommonContext service when the class loads.
 */
package com.bytedance.settings.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.frameworks.service.api.ServiceManager;
import com.bytedance.services.app.common.context.api.AppCommonContext;

public class SharedPrefsProvider {
    private static Context context;
    private static volatile SharedPreferences prefs;
    static {
        // Runs once at class load, so the service must be registered before this class is first
        // touched.
        AppCommonContext   contextSrv= ServiceManager.getService(AppCommonContext.class);
        context = contextSrv.getContext();
    }

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            synchronized (SharedPrefsProvider.class) {
                if (prefs == null) {
                    // With no context, nothing is cached and null is returned. Later calls try
                    // again, but the context itself is never reread.
                    if (context != null) {
                        prefs = context.getSharedPreferences("app_setting", Context.MODE_PRIVATE);
                    }
                }
            }
        }
        return prefs;
    }
}
