/*
 * Adjusts the status bar of an activity's window by API level: transparent drawing with content
 * laid out under the bar, dark icons, bar color and top padding. applyStatusBarPadding sets
 * padding and then calls applyStatusBarColor, which requests dark icons through
 * setStatusBarLightMode before setting the color; setStatusBarLightMode adds the light-bar flags
 * and then tries two vendor-specific reflection hooks. Each hook reports false instead of throwing
 * when its device check or fields fail.
 */
package com.android.ttcjpaysdk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * On 21 and later the window draws the bar background itself, the translucent flag is cleared
     * because it stops setStatusBarColor from taking effect, the bar turns transparent, and layout
     * flags are ORed onto existing ones so content extends beneath the bar without losing flags
     * already set.
     */
    private static void applyTransparentFlags(Activity activity) {
        if (null == activity) {
            return;
        }

        Window window = activity.getWindow();
        if (window == null)
            return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            final View decorView = window.getDecorView();
            int fullscreenFlags = getFullscreenLayoutFlags();
            int existingSystemUiFlags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(existingSystemUiFlags | fullscreenFlags);
        }
    }

    /**
     * Darkens color by alpha read as 0–255, and the result is always opaque. Example: white with
     * 0x33 gives scale = 1 - 51/255 = 0.8 and each channel 255 * 0.8 = 204, so 0xFFCCCCCC.
     */
    public static int blendColor(int color, int alpha) {
        float scale = 1 - alpha / 255F;
        double sr = ((color >> 16) & 0xff) * scale;
        double sg = ((color >> 8) & 0xff) * scale;
        double sb = (color & 0xff) * scale;
        return 0xff000000 | ((int)(sr + .5) << 16) |
                ((int)(sg + .5) << 8) | (int)(sb + .5);
    }

    /**
     * Stable plus fullscreen layout from 21, stable only from 16, and 0 below that.
     */
    private static int getFullscreenLayoutFlags() {
        if (isLollipopOrLater()) {
            return View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        return 0;
    }

    /**
     * From 21 the window gets the full transparent setup; on 16 to 20 only the stable-layout flag
     * is added; below 16 nothing changes.
     */
    public static void setTranslucentStatusBar(Activity activity) {
        if (null == activity) {
            return;
        }
        if (isLollipopOrLater()) {
            applyTransparentFlags(activity);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            SystemUiUtil.addSystemUiFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static boolean isLollipopOrLater() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

    /**
     * Does nothing below 23, where the light-status-bar flag does not exist; getWindow is assumed
     * non-null.
     */
    public static void setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity == null || activity.getWindow().getDecorView() == null) {
                return;
            }
            SystemUiUtil.addSystemUiFlags(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            setMiuiDarkIcon(activity, true);
            setMeizuDarkIcon(activity, true);
        }
    }

    /**
     * On 21 and later the top padding equals the status bar height so content clears the bar it
     * draws under; otherwise all four paddings become 0, replacing any the view had.
     */
    public static void applyStatusBarPadding(Activity activity, View view) {
        if (view != null && activity != null) {
            if (isLollipopOrLater()) {
                int statusBarHeight = getStatusBarHeight(activity);
                view.setPadding(0, statusBarHeight, 0, 0);
            } else {
                view.setPadding(0,0,0,0);
            }
            applyStatusBarColor(activity);
        }
    }

    public static void applyStatusBarColor(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        final int statusBarColor;
        // Dark icons need the API 23 flag, so below it the bar gets an opaque grey from blendColor
        // instead of transparency.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            statusBarColor = blendColor(Color.WHITE, 0x33);
        } else {
            statusBarColor = Color.TRANSPARENT;
        }

        setStatusBarLightMode(activity);
        setStatusBarColor(activity, statusBarColor);
    }

    /**
     * Sets or clears a dark-icon bit in a vendor field of the window attributes, both found by
     * reflection; true only when the bit was written. Example: with bit 0x200 and flags 0x1, dark
     * gives 0x201 and not dark leaves 0x1.
     */
    private static boolean setMeizuDarkIcon(Activity activity, boolean dark) {
        if (activity != null) {
            if (!isMeizuDevice()) {
                return false;
            } else {
                try {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    Field darkIconFlag = WindowManager.LayoutParams.class
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class
                            .getDeclaredField("meizuFlags");
                    darkIconFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    int bit = darkIconFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    if (dark) {
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    // Changes to the attributes object take effect only once it is set back on the
                    // window.
                    activity.getWindow().setAttributes(lp);
                    return true;
                } catch (Throwable e) {
                    // reflection failed, report the flag as not applied
                }
            }
        }
        return false;
    }

    /**
     * Calls the window's setExtraFlags(value, mask) with a flag read from a vendor LayoutParams
     * class as the mask and either the flag or 0 as the value. A null activity or window, a failed
     * check or any reflection error gives false; after that succeeds the result is true even if
     * the flag update below throws.
     */
    private static boolean setMiuiDarkIcon(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            if (window == null || !isMiui()) {
                return false;
            }
            Class<? extends Window> clazz = window.getClass();
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Throwable e) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (dark) {
                    SystemUiUtil.addSystemUiFlags(activity,
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    SystemUiUtil.clearSystemUiFlags(activity,
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        } catch (Throwable e) {
            // the MIUI flag has already been applied
        }
        return true;
    }

    public static void setStatusBarColor(Activity activity, int decorColor) {
        if (null != activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }

            if (window.getStatusBarColor() == decorColor) {
                return;
            }

            window.setStatusBarColor(decorColor);
        }
    }

    /**
     * Reads the internal status_bar_height dimension id by reflection and converts it to pixels; a
     * null context or any thrown step gives 0.
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }

        int statusBarHeight = 0;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int resourceId = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusBarHeight = context.getResources()
                    .getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * True when any of three keys appears in build.prop; an unreadable file counts as false, and
     * each call reads the file anew.
     */
    public static boolean isMiui() {
        try {
            final BuildProp prop = BuildProp.getInstance();
            return prop.getProperty("ro.miui.ui.version.code", null) != null
                    || prop.getProperty("ro.miui.ui.version.name", null) != null
                    || prop.getProperty("ro.miui.internal.storage", null) != null;
        } catch (final IOException e) {
            return false;
        }
    }

    /**
     * True when Build declares a public hasSmartBar method; its absence throws and gives false.
     */
    public static boolean isMeizuDevice() {
        try {
            Method method = Build.class.getMethod("hasSmartBar");
            return method  != null;
        } catch (Exception e) {
            return false;
        }
    }
}
