// Stands in for the maker's image SDK set-up (short name b).
package com.ss.android.image;

import android.content.Context;

public class b_2 {
    private static Context context;
    private static boolean debug;

    public static void a(Context ctx, boolean isDebug) {
        context = ctx.getApplicationContext();
        debug = isDebug;
    }
}
