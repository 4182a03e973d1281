package com.ss.android.deviceregister.oaid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ss.android.common.app.ApplicationBase;

/**
 * The release build tag and the channel the app was built for, read from the app's manifest
 * meta-data ("RELEASE_BUILD", "UMENG_CHANNEL"); empty when not given.
 */
public final class ReleaseBuildHelper {
    private static String meta(String key) {
        Context context = ApplicationBase.getAppContext();
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data != null ? data.get(key) : null;
            return value != null ? String.valueOf(value) : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static String getReleaseBuild() {
        return meta("RELEASE_BUILD");
    }

    public static String getChannel() {
        return meta("UMENG_CHANNEL");
    }
}
