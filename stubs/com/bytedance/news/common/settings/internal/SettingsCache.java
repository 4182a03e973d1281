// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.internal.SettingsCache): LocalSettings under another name.
package com.bytedance.news.common.settings.internal;

import android.content.Context;

public class SettingsCache extends SettingsUpdateRecorder {
    private static SettingsCache instance;

    protected SettingsCache(Context context) {
        super(context);
    }

    public static synchronized SettingsCache getInstance(Context context) {
        if (instance == null) instance = new SettingsCache(context);
        return instance;
    }
}
