// Stands in for the maker's utility library's UI helpers, under the short name its callers use (com.bytedance.common.utility.l).
package com.bytedance.common.utility;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public class l {
    /** dp to pixels, unrounded. */
    public static float a(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Writes into location where view sits relative to base: view's position on screen less base's
     * (in window coordinates when onScreen is false).
     */
    public static void a(View base, View view, int[] location, boolean onScreen) {
        int[] b = new int[2];
        int[] v = new int[2];
        if (onScreen) {
            base.getLocationOnScreen(b);
            view.getLocationOnScreen(v);
        } else {
            base.getLocationInWindow(b);
            view.getLocationInWindow(v);
        }
        location[0] = v[0] - b[0];
        location[1] = v[1] - b[1];
    }
}
