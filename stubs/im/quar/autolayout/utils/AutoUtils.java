// Stands in for the AutoLayout library's scaling helpers (im.quar.autolayout.utils.AutoUtils): sizes designed for a 750-px-wide screen scaled to this one.
package im.quar.autolayout.utils;

import android.content.res.Resources;
import android.view.View;

public class AutoUtils {
    private static final int DESIGN_WIDTH = 750;

    /** A design-width value in pixels of this screen. */
    public static int scaleValue(int designValue) {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        return Math.round(designValue * (float) screenWidth / DESIGN_WIDTH);
    }

    /** Scales the view's size set in its layout params to this screen. */
    public static void auto(View view) {
        if (view == null || view.getLayoutParams() == null) {
            return;
        }
        android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp.width > 0) {
            lp.width = scaleValue(lp.width);
        }
        if (lp.height > 0) {
            lp.height = scaleValue(lp.height);
        }
    }
}
