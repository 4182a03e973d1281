/*
 * Static helpers for app and device queries: whether a package is installed, the app's label,
 * channel and version strings, and whether notifications are enabled, plus launching the system
 * notification or app-details settings screens. Every method first calls PatchProxy.isSupport with
 * its arguments and a fixed numeric id against the shared patchRedirect field, and when that
 * returns true it returns the PatchProxy.accessDispatch result instead of running its body.
 * openNotificationSettings falls back to openAppDetailsSettings when its own screen cannot be
 * used. The channel and version methods read from the BreadApplication singleton, not from the
 * passed Context.
 */
package com.ss.android.caijing.breadfinance.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.BreadApplication;

import java.util.Iterator;
import java.util.List;

public class AppUtils {
    /**
     * Every PatchProxy.isSupport call in this class reads this one static field, so all of the
     * class's dispatch decisions depend on it.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Walks the whole list from getInstalledPackages(0) and stops at the first exact,
     * case-sensitive match. A null packageName never matches and an empty list never enters the
     * loop, so both cases return false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (PatchProxy.isSupport(new Object[]{context, packageName}, null, patchRedirect, true, 8558, new Class[]{Context.class, String.class}, Boolean.TYPE))
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, packageName}, null, patchRedirect, true, 8558, new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        PackageManager packageManager = context.getPackageManager();
        List packages = packageManager.getInstalledPackages(0);
        boolean installed = false;
        Iterator iterator = packages.iterator();

        while (iterator.hasNext()) {
            PackageInfo info = (PackageInfo) iterator.next();
            if (packageName != null && packageName.equals(info.packageName)) {
                installed = true;
                break;
            }
        }

        return installed;
    }

    /**
     * Looks up this app's own ApplicationInfo by its package name and returns its label. If the
     * lookup throws NameNotFoundException, label keeps its null start value and null is returned.
     */
    public static String getAppLabel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 8559, new Class[]{Context.class}, String.class))
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 8559, new Class[]{Context.class}, String.class);
        String label = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            label = (String) context.getPackageManager().getApplicationLabel(appInfo);
        } catch (PackageManager.NameNotFoundException e) {
            ;
        }
        return label;
    }

    /**
     * The context argument is not read; the value comes from BreadApplication.getInstance().
     */
    public static String getChannel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 8560, new Class[]{Context.class}, String.class))
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 8560, new Class[]{Context.class}, String.class);
        return BreadApplication.getInstance().getChannel();
    }

    /**
     * As with getChannel, the context is ignored and the singleton supplies the value.
     */
    public static int getVersionCode(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 8561, new Class[]{Context.class}, Integer.TYPE))
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 8561, new Class[]{Context.class}, Integer.TYPE)).intValue();
        return BreadApplication.getInstance().getVersionCode();
    }

    public static String getVersionName() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 8562, new Class[0], String.class))
            return (String) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 8562, new Class[0], String.class);
        // 版本号形如 1203 -> "1.2.3"
        int versionNumber = BreadApplication.getInstance().getVersionNumber();
        // Splits the number into thousands, hundreds and the last two digits. For example, 12510
        // gives major 12, remainder 510, minor 5 and patch 10, so the result is "12.5.10". A patch
        // of two digits is kept whole, not padded.
        int major = versionNumber / 1000;
        int remainder = versionNumber - major * 1000;
        int minor = remainder / 100;
        int patch = remainder - minor * 100;
        return "" + major + "." + minor + "." + patch;
    }

    /**
     * Does nothing for a null context. Only SDK levels 21 through 25 try the per-app notification
     * settings action, with the package name and uid as extras. Below 21, from 26 on, and whenever
     * that intent does not resolve, it opens the app-details screen instead. Any exception is
     * swallowed, so the caller gets no signal of failure.
     */
    public static void openNotificationSettings(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 8563, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 8563, new Class[]{Context.class}, Void.TYPE);
        } else if (context != null) {
            try {
                Intent intent = new Intent();
                intent.addFlags(268435456);
                if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", context.getPackageName());
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                    // Resolving first avoids calling startActivity for an action that no activity
                    // on this device handles.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        openAppDetailsSettings(context);
                    }
                } else {
                    openAppDetailsSettings(context);
                }
            } catch (Exception e) {
                ;
            }

        }
    }

    /**
     * A null context is ignored, and any exception from building or starting the intent is
     * swallowed.
     */
    public static void openAppDetailsSettings(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 8564, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 8564, new Class[]{Context.class}, Void.TYPE);
        } else if (context != null) {
            try {
                Intent intent = new Intent();
                intent.addFlags(268435456);
                // The two branches together cover every SDK level. Level 9 and above use the
                // details action with a package: URI built from this app's package name. Level 8
                // and below target the settings component by explicit class name and pass the
                // package as an extra.
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction("android.intent.action.VIEW");
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
                }

                context.startActivity(intent);
            } catch (Exception e) {
                ;
            }

        }
    }

    /**
     * Any Throwable from the check is reported as enabled, so callers get true rather than an
     * error when the query itself fails.
     */
    public static boolean areNotificationsEnabled2(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 8565, new Class[]{Context.class}, Boolean.TYPE))
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 8565, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        try {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Throwable e) {
            return true;
        }
    }
}
