// Stands in for the maker's common SDK ROM detection.
package com.ss.android.common.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class RomUtils {
    private static String prop(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(prop("ro.miui.ui.version.name"));
    }

    /** The vendor ROM version (EMUI's build string), else the display id. */
    public static String getSystemVersion() {
        String emui = prop("ro.build.version.emui");
        return !TextUtils.isEmpty(emui) ? emui : Build.DISPLAY;
    }

    public static boolean isEmui(String version) {
        return version != null && version.toLowerCase().contains("emotionui");
    }
}
