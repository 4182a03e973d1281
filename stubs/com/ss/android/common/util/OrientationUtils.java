// Stands in for the maker's common SDK orientation helper (pages kept in portrait, layouts fitted to landscape).
package com.ss.android.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

public class OrientationUtils {
    private static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void setup(Activity activity) {
        if (enabled) {
            apply(activity);
        }
    }

    public static void apply(Activity activity) {
        setPortrait(activity);
    }

    public static void setPortrait(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** In landscape the view gets side padding of paddingDp dp; in portrait none. */
    public static void adjustViewForOrientation(View view, int orientation, int paddingDp) {
        if (view == null) {
            return;
        }
        int side = orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Math.round(paddingDp * view.getResources().getDisplayMetrics().density) : 0;
        view.setPadding(side, view.getPaddingTop(), side, view.getPaddingBottom());
    }

    public static void updateRootView(View root) {
        if (root != null) {
            root.requestLayout();
        }
    }
}
