// Stands in for the maker's crash SDK process helper (com.bytedance.crash.e.a_2): b tells whether this is the app's main process.
package com.bytedance.crash.e;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class a_2 {
    public static boolean b(Context context) {
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return name == null || name.equals(context.getPackageName());
    }
}
