/*
 * Makes the status bar transparent, lets content lay out beneath it and switches to dark icons,
 * using platform window flags from API 21 and 23 and reflection for two vendor-specific systems.
 * setStatusBarStyle is the usual entry point: it asks for dark icons, then sets the bar colour, a
 * grey blend before API 23, where dark icons are not applied, and fully transparent from 23 on.
 * applyStatusBarPadding pushes a view down by the status bar height before applying that style.
 * The vendor helpers swallow every failure and report it only through their boolean result.
 */
package com.android.ttcjpasswordcomponentsdk.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /*
    根据设置状态栏各种参数
     */
    private static void applyStatusBarFlags(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and
        // translucent status is off.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        final View decos = window.getDecorView();
        // ORs the flags into the current value, keeping bits already set.
        decos.setSystemUiVisibility(decos.getSystemUiVisibility() | getStatusBarFlags());
    }

    /**
     * 把包含透明度的颜色值转化为不包含透明度的颜色值
     *
     * @param color 要转化的颜色值
     * @param alpha 透明度
     * @return 返回转化过的颜色值。
     */
    public static int blendColor(int color, int alpha) {
        // Acts like laying black over the colour at the given alpha: alpha 0x33 gives scale 1 -
        // 51/255 = 0.8, so white becomes 204,204,204; adding 0.5 before the cast rounds to
        // nearest.
        float scale = 1f - alpha / 255f;
        double r = Color.red(color) * scale;
        double g = Color.green(color) * scale;
        double b = Color.blue(color) * scale;
        return Color.rgb((int) (r + 0.5), (int) (g + 0.5), (int) (b + 0.5));
    }

    /*
    API版本不低于5.0，返回SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|SYSTEM_UI_FLAG_LAYOUT_STABLE
    API版本不低于4.1，返回SYSTEM_UI_FLAG_LAYOUT_STABLE
    其他，返回0
     */
    private static int getStatusBarFlags() {
        int flags;
        if (supportsStatusBarColor()) {
            //SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN 布局延伸到状态栏下方
            //SYSTEM_UI_FLAG_LAYOUT_STABLE 请求布局内容稳定
            flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags = 0;
        }

        return flags;
    }

    /*
    设置透明状态栏
     */
    public static void setTranslucentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (supportsStatusBarColor()) {
            applyStatusBarFlags(activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {    //API版本不低于4.1
            WindowFlagUtils.addSystemUiVisibility(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    /*
    判断是否支持设置状态栏颜色
     */
    public static boolean supportsStatusBarColor() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /*
    设置状态栏黑色图标
     */
    public static void setDarkStatusBarIcons(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null) {
            final View decorView = activity.getWindow().getDecorView();
            if (decorView == null) {
                return;
            }

            // Both vendor helpers are tried after the platform flag; each returns false quietly
            // when its system is absent.
            WindowFlagUtils.addSystemUiVisibility(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            //小米
            setMiuiDarkIcon(activity, true);

            //魅族
            setFlymeDarkIcon(activity, true);
        }
    }

    /*
    状态栏布局上移
     */
    public static void applyStatusBarPadding(Activity activity, View statusBarView) {
        if (statusBarView == null || activity == null) {
            return;
        }
        if (StatusBarUtils.supportsStatusBarColor()) {
            // Below API 21 the flags that extend content under the bar are not set, so the padding
            // is cleared.
            statusBarView.setPadding(0, DeviceUtils.getStatusBarHeight(activity), 0, 0);
        } else {
            statusBarView.setPadding(0, 0, 0, 0);
        }

        setStatusBarStyle(activity);
    }

    /*
   状态栏样式
    */
    public static void setStatusBarStyle(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int statusBarColor = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? blendColor(Color.WHITE, 0x33) : Color.TRANSPARENT;
        setDarkStatusBarIcons(activity);
        setStatusBarColor(activity, statusBarColor);
    }

    /*
   魅族手机设置状态栏中图标的颜色
    */
    private static boolean setFlymeDarkIcon(Activity activity, boolean dark) {

        if (activity != null && DeviceUtils.hasSmartBar()) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                // The private flag bit and the per-window field are read by reflection; a missing
                // field throws and the catch returns false.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Sets or clears only that one bit, leaving the other vendor flags unchanged.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The window picks up the modified parameters only once they are set back.
                activity.getWindow().setAttributes(lp);
                return true;
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }


    /*
    小米手机设置状态栏中图标的颜色
     */
    private static boolean setMiuiDarkIcon(Activity activity, boolean darkIcons) {

        try {
            Window window = activity.getWindow();
            if (window == null || !DeviceUtils.isMiui()) {
                return false;
            }
            Class<?> clazz = window.getClass();
            // Loads a class that exists only on that vendor's system; elsewhere this throws and
            // the method returns false.
            @SuppressLint("PrivateApi") Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask: dark passes the flag as value, light passes
            // 0, both with the flag as mask, so only that bit changes.
            extraFlagField.invoke(activity.getWindow(), darkIcons ? darkModeFlag : 0, darkModeFlag);
        } catch (Throwable ignored) {
            return false;
        }
        // The platform light-status-bar flag is applied as well; a failure here still returns true
        // because the vendor flag was already set.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (darkIcons) {
                    WindowFlagUtils.addSystemUiVisibility(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    WindowFlagUtils.clearSystemUiVisibility(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        } catch (Throwable ignored) {
            return true;
        }
        return true;
    }

    /*
    设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // Skips the call when the colour is already the requested one.
        if (window.getStatusBarColor() == color) {
            return;
        }
        window.setStatusBarColor(color);
    }
}
