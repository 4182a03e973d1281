// Stands in for the maker's settings SDK: SettingsManager under its short name (com.bytedance.news.common.settings.c).
package com.bytedance.news.common.settings;

public class c {
    public static <T> T a(Class<T> cls) {
        return SettingsManager.obtain(cls);
    }

    public static void a(a_2 provider) {
        SettingsManager.init(provider);
    }
}
