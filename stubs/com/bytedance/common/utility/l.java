// Stand-in for the maker's common utility SDK: the short-named screen helpers the media chooser calls.
package com.bytedance.common.utility;

import android.content.Context;

public class l {
    /** Screen width in pixels. */
    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
