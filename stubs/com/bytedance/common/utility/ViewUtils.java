// Stands in for the maker's utility SDK view helper (only what the ss-libs files call; part A owns the rest).
package com.bytedance.common.utility;

import android.content.Context;
import android.view.View;

public class ViewUtils {
    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static int getScreenWidth(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }
}
