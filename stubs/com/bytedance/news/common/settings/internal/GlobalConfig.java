// Stand-in for the maker's settings SDK: the application context the settings use.
package com.bytedance.news.common.settings.internal;

import android.content.Context;

public class GlobalConfig {
    public static Context getContext() {
        return android.app.ActivityThread.currentApplication();
    }
}
