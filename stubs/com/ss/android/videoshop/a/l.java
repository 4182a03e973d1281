// Stands in for the maker's video player SDK set-up (short name l): no player engine here, it keeps the context.
package com.ss.android.videoshop.a;

import android.content.Context;

public class l {
    private static Context context;

    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
