// Stands in for the maker's settings SDK: SettingsManager under its short name (com.bytedance.news.common.settings.c).
package com.bytedance.news.common.settings;

public class c {
    public static <T> T a(Class<T> cls) {
        return SettingsManager.obtain(cls);
    }

    /** Requests the settings on a background thread; force is taken as given (every call requests). */
    public static void a(boolean force) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SettingsManager.updateSettings();
            }
        }, "settings-update").start();
    }

    public static void a(a_2 provider) {
        SettingsManager.init(provider);
    }
}
