/*
 * Colors an activity's status bar. From Lollipop on it sets the window's status bar color
 * directly; on KitKat it turns on the translucent status flag, paints a view as tall as the status
 * bar into the decor view and reuses that view on later calls, then makes the content's child view
 * groups fit system windows so content sits below it. Below KitKat nothing changes. Both paths
 * first darken the color with applyAlphaToColor.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bytedance.common.utility.l;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.uiwidgets.R;

public class StatusBarUtils {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Id given to the painted KitKat view, so setStatusBarColor can find it with findViewById and
     * recolor it rather than stack a second view.
     */
    private static final int FAKE_STATUS_BAR_VIEW_ID = R.id.fake_status_bar_id;
    private static final int FAKE_TRANSPARENT_STATUS_BAR_VIEW_ID = R.id.fake_transparent_status_bar_id;

    /**
     * set status bar color
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int statusColor, @IntRange int alpha) {

        // When PatchProxy reports a replacement for this method, the arguments go through
        // accessDispatch and the body below is skipped; the other guards in this class follow the
        // same pattern.
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(statusColor), new Integer(alpha)}, null, patchRedirect, true, 8269, new Class[]{Activity.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(statusColor), new Integer(alpha)}, null, patchRedirect, true, 8269, new Class[]{Activity.class, int.class, int.class}, Void.TYPE);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor only takes effect while the window draws its own system bar
            // backgrounds and the translucent status flag is off, so both flags are set before the
            // color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            statusColor = applyAlphaToColor(statusColor, alpha);
            window.setStatusBarColor(statusColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // First translucent status bar.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // The painted view sits in the decor view, outside android.R.id.content, so it is
            // looked up there; finding it means an earlier call added it, and it is shown and
            // recolored instead of added twice.
            ViewGroup decorViewGroup = (ViewGroup) activity.getWindow().getDecorView();
            View fakeViw = decorViewGroup.findViewById(FAKE_STATUS_BAR_VIEW_ID);
            if (fakeViw != null) {
                if (fakeViw.getVisibility() == View.GONE) {
                    fakeViw.setVisibility(View.VISIBLE);
                }
                statusColor = applyAlphaToColor(statusColor, alpha);
                fakeViw.setBackgroundColor(statusColor);
            } else {
                decorViewGroup.addView(createFakeStatusBar(activity, statusColor, alpha));
            }

            fitChildrenToSystemWindows(activity);
        }
    }

    private static View createFakeStatusBar(Activity activity, @ColorInt int statusColor, int alpha) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(statusColor), new Integer(alpha)}, null, patchRedirect, true, 8295, new Class[]{Activity.class, int.class, int.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{activity, new Integer(statusColor), new Integer(alpha)}, null, patchRedirect, true, 8295, new Class[]{Activity.class, int.class, int.class}, View.class);
        }

        View view = new View(activity);
        view.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)
        ));
        int color = applyAlphaToColor(statusColor, alpha);
        view.setBackgroundColor(color);
        view.setId(FAKE_STATUS_BAR_VIEW_ID);
        return view;
    }

    private static void fitChildrenToSystemWindows(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, patchRedirect, true, 8297, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, patchRedirect, true, 8297, new Class[]{Activity.class}, Void.TYPE);
            return;
        }

        // Only direct children of the content frame that are view groups change: fitting system
        // windows pads them for the bar's insets, and clipping to padding keeps their drawing out
        // of it. Plain views are left alone, and an empty content frame makes the loop a no-op.
        ViewGroup rootViewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = 0, count = rootViewGroup.getChildCount(); i < count; i++) {
            View childView = rootViewGroup.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 8301, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 8301, new Class[]{Context.class}, Integer.TYPE)).intValue();
        }

        int statusBarHeightResourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeightPixels = context.getResources().getDimensionPixelSize(statusBarHeightResourceId);
        // A pixel size of zero falls back to l.a(context, 25.0F), truncated to int.
        return statusBarHeightPixels != 0 ? statusBarHeightPixels : (int) l.a(context, 25.0F); //fallback for 25dp
    }

    /**
     * Scales each channel toward black by targetAlpha out of 255. Zero returns the input
     * untouched, alpha byte included; any other value yields an opaque color, and 255 gives pure
     * black.
     */
    private static int applyAlphaToColor(@ColorInt int color, int targetAlpha) {
        if (targetAlpha == 0) {
            return color;
        }

        float alpha = 1.0f - (float) targetAlpha / (float) 255;
        float red = (color >> 16) & 0xFF;
        float green = (color >> 8) & 0xFF;
        float blue = color & 0xFF;

        red *= alpha;
        green *= alpha;
        blue *= alpha;

        // Adding 0.5 before the cast rounds to nearest. Example: 0xFF336699 with targetAlpha 112
        // uses a factor of about 0.561, so 51, 102, 153 become 28.6, 57.2, 85.8, then 29, 57, 86,
        // giving 0xFF1D3956.
        return 0xFF000000 | (int) (red + 0.5) << 16 | (int) (green + 0.5) << 8 | (int) (blue + 0.5);
    }
}
