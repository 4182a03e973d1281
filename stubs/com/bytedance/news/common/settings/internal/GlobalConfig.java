// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.internal.GlobalConfig): the context the SDK was set up with.
package com.bytedance.news.common.settings.internal;

import android.content.Context;

public class GlobalConfig {
    private static volatile Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context c) {
        context = c == null ? null : (c.getApplicationContext() != null ? c.getApplicationContext() : c);
    }
}
