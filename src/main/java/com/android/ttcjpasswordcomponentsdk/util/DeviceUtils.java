/*
 * Probes the running device: it reads the status bar height through an internal dimension
 * resource, checks build.prop for MIUI keys, and checks whether Build exposes a hasSmartBar
 * method. Each probe catches its failures and returns 0 or false instead.
 */
package com.android.ttcjpasswordcomponentsdk.util;

import android.content.Context;
import android.os.Build;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DeviceUtils {

    public static int statusBarHeight;

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            // Reads the resource id of the system status bar height through the internal R class
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimen = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            // The field's value is converted through its string form into the int resource id
            // passed to getDimensionPixelSize.
            int resourceId = Integer.parseInt(field.get(dimen).toString());
            return context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            // Any failure, such as a missing class, a missing field or a bad resource id, falls
            // through to return 0.
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isMiui() {
        boolean miui = true;
        try {
            final BuildProperties mBuildProperties = BuildProperties.getInstance();
            // The result stays true if any one of the three keys is present; only when all three
            // are missing does it become false.
            if (mBuildProperties.getProperty("ro.miui.ui.version.code", null) == null &&
                    mBuildProperties.getProperty("ro.miui.ui.version.name", null) == null &&
                    mBuildProperties.getProperty("ro.miui.internal.storage", null) == null) {
                miui = false;
            }
        } catch (IOException e) {
            // An unreadable build.prop also counts as not MIUI.
            miui = false;
        }
        return miui;
    }

    public static boolean hasSmartBar() {
        boolean hasSmartBar = true;
        try {
            // The method is only looked up, never called. If Build has no public hasSmartBar,
            // getMethod throws NoSuchMethodException, and the catch turns that into false.
            Method method = Build.class.getMethod("hasSmartBar");
            if (method == null) {
                hasSmartBar = false;
            }
        } catch (Exception e) {
            hasSmartBar = false;
        }
        return hasSmartBar;
    }
}
