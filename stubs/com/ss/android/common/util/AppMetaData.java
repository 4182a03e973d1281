// Stands in for the maker's common SDK reader of the app's manifest meta-data.
package com.ss.android.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppMetaData {
    private static AppMetaData instance;
    private final Bundle metaData;

    private AppMetaData(Context context) {
        Bundle data = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            data = info.metaData;
        } catch (Exception ignore) {
        }
        metaData = data != null ? data : new Bundle();
    }

    public static synchronized AppMetaData getInstance(Context context) {
        if (instance == null) {
            instance = new AppMetaData(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public Object getValue(String key) {
        return metaData.get(key);
    }
}
