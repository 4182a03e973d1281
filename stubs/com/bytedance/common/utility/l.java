// Stands in for the maker's view helper under its short name (com.bytedance.common.utility.l): screen size, dp, visibility.
package com.bytedance.common.utility;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public class l {
    /** Screen width in pixels. */
    public static int a(Context context) {
        return ViewUtils.getScreenWidth(context);
    }

    /** Screen height in pixels. */
    public static int b(Context context) {
        return ViewUtils.getScreenHeight(context);
    }

    /** dp to pixels. */
    public static float a(Context context, float dp) {
        return ViewUtils.dipToPx(context, dp);
    }

    /** sp to pixels. */
    public static float b(Context context, float sp) {
        if (context == null) return sp;
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static void a(View view, int visibility) {
        ViewUtils.setViewVisibility(view, visibility);
    }

    /** Sets the view's background to the colour resource. */
    public static void a(View view, Resources resources, int colorRes) {
        if (view == null || resources == null) return;
        view.setBackgroundColor(resources.getColor(colorRes));
    }

    /**
     * Writes into location the offset of view on screen from anchor (view minus anchor);
     * with withTranslation false the views' translations are taken out.
     */
    public static void a(View anchor, View view, int[] location, boolean withTranslation) {
        if (anchor == null || view == null || location == null || location.length < 2) return;
        int[] a = new int[2];
        int[] v = new int[2];
        anchor.getLocationOnScreen(a);
        view.getLocationOnScreen(v);
        location[0] = v[0] - a[0];
        location[1] = v[1] - a[1];
        if (!withTranslation) {
            location[0] -= (int) (view.getTranslationX() - anchor.getTranslationX());
            location[1] -= (int) (view.getTranslationY() - anchor.getTranslationY());
        }
    }
}
