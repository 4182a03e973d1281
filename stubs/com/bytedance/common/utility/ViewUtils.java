// Stand-in for the maker's common utility SDK: ViewUtils (members the scanner calls).
package com.bytedance.common.utility;

import android.content.Context;

public class ViewUtils {
    public static float dipToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(Context context, float dp) {
        return dipToPx(context, dp);
    }
}
