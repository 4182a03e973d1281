// Stands in for the maker's common SDK status bar helper (colour, light icons, content under the bar).
package com.ss.android.common.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersedStatusBarHelper {
    public static class ImmersedStatusBarConfig {
        boolean fitsSystemWindows = true;
        int statusBarColor;
        boolean useLightStatusBar;
        boolean useRawStatusBarColorMode;
        int rawStatusBarColor;

        public ImmersedStatusBarConfig setFitsSystemWindows(boolean fits) {
            fitsSystemWindows = fits;
            return this;
        }

        public ImmersedStatusBarConfig setStatusBarColor(int colorRes) {
            statusBarColor = colorRes;
            return this;
        }

        public ImmersedStatusBarConfig setIsUseLightStatusBar(boolean light) {
            useLightStatusBar = light;
            return this;
        }

        public ImmersedStatusBarConfig setUseRawStatusBarColorMode(boolean raw) {
            useRawStatusBarColorMode = raw;
            return this;
        }

        public ImmersedStatusBarConfig setRawStatusBarColor(int color) {
            rawStatusBarColor = color;
            return this;
        }
    }

    private final Activity activity;
    private final ImmersedStatusBarConfig config;
    private View contentWrapper;

    public ImmersedStatusBarHelper(Activity activity, ImmersedStatusBarConfig config) {
        this.activity = activity;
        this.config = config != null ? config : new ImmersedStatusBarConfig();
    }

    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void setup() {
        if (!isEnabled()) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        applyColor();
        setUseLightStatusBarInternal(config.useLightStatusBar);
    }

    private void applyColor() {
        Window window = activity.getWindow();
        if (config.useRawStatusBarColorMode) {
            window.setStatusBarColor(config.rawStatusBarColor);
        } else if (config.statusBarColor != 0) {
            window.setStatusBarColor(activity.getResources().getColor(config.statusBarColor));
        }
    }

    /** Applies fitsSystemWindows to the view that wraps the content. */
    public void onContentChanged(int wrapperId) {
        contentWrapper = activity.findViewById(wrapperId);
        if (contentWrapper != null) {
            contentWrapper.setFitsSystemWindows(config.fitsSystemWindows);
        }
    }

    public void setFitsSystemWindows(boolean fits) {
        config.fitsSystemWindows = fits;
        if (contentWrapper != null) {
            contentWrapper.setFitsSystemWindows(fits);
            contentWrapper.requestApplyInsets();
        }
    }

    public void setStatusBarColor(int colorRes) {
        config.statusBarColor = colorRes;
        config.useRawStatusBarColorMode = false;
        if (isEnabled()) {
            applyColor();
        }
    }

    /** Light status bar: dark icons on a light bar (API 23 and later). */
    public void setUseLightStatusBarInternal(boolean light) {
        config.useLightStatusBar = light;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public int getStatusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
