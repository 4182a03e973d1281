// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.internal.SettingsUpdateRecorder): LocalSettings under another name.
package com.bytedance.news.common.settings.internal;

import android.content.Context;

public class SettingsUpdateRecorder extends LocalSettings {
    private static SettingsUpdateRecorder instance;

    protected SettingsUpdateRecorder(Context context) {
        super(context);
    }

    public static synchronized SettingsUpdateRecorder getInstance(Context context) {
        if (instance == null) instance = new SettingsUpdateRecorder(context);
        return instance;
    }

    public void saveToken(String key, String token) {
        setToken(key, token);
    }
}
