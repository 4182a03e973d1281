/*
 * Detects whether the screen has a cutout and how tall the top inset is, using one probe chosen by
 * Build.BRAND. getNotchStatus runs that probe once and caches the result and a height in pixels in
 * static fields. getNotchHeightDp later converts the cached height to dp. Most probes reach hidden
 * platform classes, system properties or framework resources through reflection and treat any
 * failure as "no cutout". The default height is the status bar height, which only two of the
 * branches replace, and only when they find a cutout.
 */
package com.bytedance.article.common.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.ViewUtils;

import java.lang.reflect.Method;

public class ConcaveScreenUtils {

    /**
     * Cached probe result. It stays false for unrecognized brands, and until getNotchStatus first
     * runs with a non-null context.
     */
    private static boolean hasCutout = false;
    /**
     * Height in pixels, set alongside hasCutout. It starts as the status bar height and is
     * overwritten only when a branch measures its own cutout height.
     */
    private static float notchHeightPx = 0;
    /**
     * Guards the one-time probe. It is set even when no brand matched, so later calls never probe
     * again.
     */
    private static boolean initialized = false;

    /**
     * Returns 1 when a cutout was found, otherwise 0. A null context skips probing and returns the
     * cached flag, so a null call before any real call gives 0 and leaves the class uninitialized.
     */
    public static int getNotchStatus(Context context) {
        if (context != null && !initialized) {
            String brand = Build.BRAND;
            // Seeded with the status bar height first, so branches that only detect a cutout, and
            // unknown brands, still report a usable height.
            notchHeightPx = ViewUtils.getStatusBarHeight(context);
            // Brand checks ignore case, and only the first matching branch runs.
            if (brand.equalsIgnoreCase("Honor") || brand.equalsIgnoreCase("huawei")) {
                hasCutout = isHuaweiNotch(context);
                if (hasCutout) {
                    // Runs only when a cutout is found, so a device without one keeps the status
                    // bar height.
                    notchHeightPx = getHuaweiNotchHeight(context);
                }
            } else if (brand.equalsIgnoreCase("Xiaomi")) {
                hasCutout = isXiaomiNotch();
                if (hasCutout) {
                    notchHeightPx = getXiaomiNotchHeight(context);
                }
            } else if (brand.equalsIgnoreCase("OPPO")) {
                hasCutout = hasOppoFeature(context, context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
            } else if (brand.equalsIgnoreCase("vivo")) {
                hasCutout = isVivoCutout(context);
            } else if (brand.equalsIgnoreCase("samsung")) {
                hasCutout = hasDisplayCutout(context);
            }

            initialized = true;
        }
        return hasCutout?1:0;
    }

    /**
     * Divides by display density: 84 px at density 3.0 gives 28 dp.
     */
    private static float pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return px / density;
    }

    /**
     * Uses the cached height once getNotchStatus has run. Before that it falls back to the live
     * status bar height. A null context logs an error and gives 0.
     */
    public static float getNotchHeightDp(Context context) {
        if (context != null && initialized) {
            return pxToDp(context,notchHeightPx);
        } else if (context != null && !initialized) {
            return pxToDp(context,ViewUtils.getStatusBarHeight(context));
        } else {
            Log.e("ConcaveScreenUtils", "context is null");
            return 0;
        }
    }

    /**
     * Vivo cutout
     */
    public static boolean isVivoCutout(Context context) {
        // True if either the platform feature flag or the system-feature check reports a cutout.
        // Both checks catch their own failures and return false.
        return isFtFeatureSupported() || isOppoNotch(context);
    }

    /**
     * Xiaomi cutout
     */
    public static boolean isXiaomiNotch() {
        boolean result = false;
        try {
            @SuppressLint("PrivateApi")
            final Class<?> clz_SystemProperties = Class.forName("android.os.SystemProperties");
            final Method method_getInt = clz_SystemProperties.getMethod("getInt", String.class, int.class);
            // Reads the property through the hidden SystemProperties class with a default of 0.
            // Only the value 1 counts as a cutout, and any reflection failure leaves the result
            // false.
            final int value = (Integer) method_getInt.invoke(clz_SystemProperties, "ro.miui.notch", 0);
            if (value == 1) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getXiaomiNotchHeight(Context context) {
        // Probes the property again, so on a device without the flag this returns 0 rather than a
        // height.
        if (isXiaomiNotch()) {
            Resources resources = context.getResources();
            // Looks up the framework status_bar_height dimension by name. A missing resource gives
            // id 0, and the method then returns 0.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                // getDimensionPixelSize returns pixels, the same unit as notchHeightPx.
                return context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }

    /**
     * Samsung
     */
    public static boolean hasDisplayCutout(Context context) {
        boolean hasDisplayCutout = false;
        try {
            Resources resources = context.getResources();
            // The cutout description is a framework string resource looked up by name. The device
            // counts as having a cutout only when that string exists and is non-empty; its content
            // is not parsed.
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String sDisplayCutout = null;
            if (resourceId > 0) {
                sDisplayCutout = resources.getString(resourceId);
            }
            if (sDisplayCutout != null && !TextUtils.isEmpty(sDisplayCutout)) {
                hasDisplayCutout = true;
            }
        } catch (Exception e) {
            Logger.e("test", "Can not update " + "hasDisplayCutout" + ". " + e.toString());
        }
        return hasDisplayCutout;
    }
    /**
     * Vivo 是否具备”异形”的功能方法
     */
    public static boolean isFtFeatureSupported (){
        boolean result = false;

        try {
            @SuppressLint("PrivateApi")
            Class<?> ftFeatureUtilClass = Class.forName("android.util.FtFeature");
            Method method = ftFeatureUtilClass.getDeclaredMethod("isFeatureSupport", new Class[] { int.class });
            // Passes the flag to the hidden feature class's static method. A missing class or
            // method, or a failed cast, leaves the result false.
            result = (Boolean)method.invoke(ftFeatureUtilClass, new Object[] { 0x00000020 });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 是否在OPPO机型中打开了挖空的选项
     */
    public static boolean isOppoNotch(Context context) {

        // Always checks with the portrait argument set to true.
        return hasOppoFeature(context, true);

    }


    /**
     * 是否有oppo feature特性
     */
    public static boolean hasOppoFeature(Context context, boolean checkPortrait) {

        try {

            // Any Throwable, including one from a null context, yields false.
            return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");

        } catch (Throwable ignore) {

            return false;

        }
    }

    /**
     * Calls a static method of a device class loaded through the context's class loader. Each
     * failure kind is logged, and the finally block returns whatever ret holds.
     */
    public static boolean isHuaweiNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            @SuppressLint("PrivateApi")
            Class<?> HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (Boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Logger.e("test", "hasNotchInScreen ClassNotFoundException");

        } catch (NoSuchMethodException e) {
            Logger.e("test", "hasNotchInScreen NoSuchMethodException");

        } catch (Exception e) {
            Logger.e("test", "hasNotchInScreen Exception");

        } finally {
            return ret;
        }
    }

    public static int getHuaweiNotchHeight(Context context) {
        // Index 1 of the size array is the height. A zero or negative height falls back to
        // ViewUtils.dip2Px of 28.
        int height = getHuaweiNotchSize(context)[1];
        if (height <= 0) {
            height = (int) ViewUtils.dip2Px(context, 28);
        }
        return height;
    }

    /**
     * 获取刘海尺寸：width、height
     * <p>
     * int[0]值为刘海宽度 int[1]值为刘海高度
     */
    private static int[] getHuaweiNotchSize(Context context) {
        // Defaults to {0, 0}, so a null context or any reflection failure yields a zero height to
        // the caller.
        int[] ret = new int[]{0, 0};
        if (context == null) {
            return ret;
        }
        try {
            ClassLoader cl = context.getClassLoader();
            @SuppressLint("PrivateApi")
            Class<?> HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Logger.e("test", "getNotchSize ClassNotFoundException");

        } catch (NoSuchMethodException e) {
            Logger.e("test", "getNotchSize NoSuchMethodException");

        } catch (Exception e) {
            Logger.e("test", "getNotchSize Exception");

        } finally {
            return ret;
        }
    }

}
