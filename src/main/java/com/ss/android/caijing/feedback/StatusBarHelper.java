/*
 * Tints an activity's status bar with a color darkened by an alpha value. On API 21 and later the
 * window's own status bar color is set. On API 19 and 20 the status bar is made translucent and a
 * plain view of status-bar height is placed in the decor view; on later calls the existing view,
 * found by id 0, is recolored and shown instead. adjustContentLayout then makes the content roots
 * pad themselves below that view. adjustHeightForStatusBar separately sizes a caller's placeholder
 * view to the status bar height under a layout-fullscreen window.
 */
package com.ss.android.caijing.feedback;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StatusBarHelper {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * statusBarAlpha is the darkening amount, from 0 (color unchanged) to 255 (black). Below API
     * 19 nothing happens.
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int statusColor, @IntRange int statusBarAlpha) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(statusColor), new Integer(statusBarAlpha)}, null, patchRedirect, true, 9147, new Class[]{Activity.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(statusColor), new Integer(statusBarAlpha)}, null, patchRedirect, true, 9147, new Class[]{Activity.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (Build.VERSION.SDK_INT >= 21) {
            // The background-drawing flag must be on and translucent status off, or
            // setStatusBarColor has no visible effect.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(darkenColor(statusColor, statusBarAlpha));
        } else if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // Finds the view that createStatusBarView made on an earlier call, so repeated calls
            // recolor one view instead of stacking new ones.
            View mStatusBarView = decorView.findViewById(0);
            if (mStatusBarView != null) {
                if (mStatusBarView.getVisibility() == View.GONE) {
                    mStatusBarView.setVisibility(View.VISIBLE);
                }
                mStatusBarView.setBackgroundColor(darkenColor(statusColor, statusBarAlpha));
            } else {
                decorView.addView(createStatusBarView(activity, statusColor, statusBarAlpha));
            }
            adjustContentLayout(activity);
        }
    }

    /**
     * Full width, status-bar height, id 0 so setStatusBarColor can find it again.
     */
    private static View createStatusBarView(Activity activity, @ColorInt int statusColor, int statusBarAlpha) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(statusColor), new Integer(statusBarAlpha)}, null, patchRedirect, true, 9172, new Class[]{Activity.class, Integer.TYPE, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{activity, new Integer(statusColor), new Integer(statusBarAlpha)}, null, patchRedirect, true, 9172, new Class[]{Activity.class, Integer.TYPE, Integer.TYPE}, View.class);
        }
        View statusView = new View(activity);
        statusView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
        statusView.setBackgroundColor(darkenColor(statusColor, statusBarAlpha));
        statusView.setId(0);
        return statusView;
    }

    /**
     * Each direct ViewGroup child of the content frame gets fitsSystemWindows, so its padding
     * grows by the system insets and keeps it out from under the translucent status bar. It also
     * gets clipToPadding, so its children are not drawn in that padding. Children that are not
     * ViewGroups are skipped.
     */
    private static void adjustContentLayout(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, patchRedirect, true, 9173, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, patchRedirect, true, 9173, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        ViewGroup contentLayout = (ViewGroup) activity.findViewById(android.R.id.content);
        int count = contentLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View rootLayout = contentLayout.getChildAt(i);
            if (rootLayout instanceof ViewGroup) {
                rootLayout.setFitsSystemWindows(true);
                ((ViewGroup) rootLayout).setClipToPadding(true);
            }
        }
    }

    private static int getStatusBarHeight(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 9177, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 9177, new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        // Reads the platform's status_bar_height dimension by name. If it is absent, getIdentifier
        // yields 0 and getDimensionPixelSize throws Resources.NotFoundException.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resId);
    }

    // Scales the RGB channels by (1 - alpha / 255) and makes the result fully opaque
    private static int darkenColor(@ColorInt int color, int statusBarAlpha) {
        if (statusBarAlpha == 0) {
            return color;
        }
        // Example: color 0xFF336699 with alpha 51 gives darken 0.8. After adding 0.5 and
        // truncating, red 51 becomes 41, green 102 becomes 82 and blue 153 becomes 122, so the
        // result is 0xFF29527A. Any alpha bits of the input are dropped.
        float darken = 1.0f - (((float) statusBarAlpha) / 255.0f);
        return ((int) (((double) ((color & 255) * darken)) + 0.5d)) | ((((int) (((double) (((color >> 16) & 255) * darken)) + 0.5d)) << 16) | 0xff000000 | (((int) (((double) (((color >> 8) & 255) * darken)) + 0.5d)) << 8));
    }

    public static void adjustHeightForStatusBar(View view, Activity activity) {
        if (PatchProxy.isSupport(new Object[]{view, activity}, null, patchRedirect, true, 9178, new Class[]{View.class, Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, activity}, null, patchRedirect, true, 9178, new Class[]{View.class, Activity.class}, Void.TYPE);
        } else if (view != null && activity != null) {
            // Above API 19 the layout is extended under the status bar, and the view's height is
            // written into its existing layout params, so the view must already have them. On API
            // 19 and below the view is hidden. A null view or activity does nothing.
            if (Build.VERSION.SDK_INT > 19) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = getStatusBarHeight(activity);
                return;
            }
            view.setVisibility(View.GONE);
        }
    }
}
