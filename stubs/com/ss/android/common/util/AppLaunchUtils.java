// Stands in for the maker's common SDK launch-intent helper.
package com.ss.android.common.util;

import android.content.Context;
import android.content.Intent;

public class AppLaunchUtils {
    /** The package's launcher intent, as a fresh task start; null when the package has none. */
    public static Intent getLaunchIntent(Context context, String packageName) {
        Intent intent = getLaunchIntentForPackage(context, packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        return intent;
    }

    public static Intent getLaunchIntentForPackage(Context context, String packageName) {
        if (context == null || packageName == null) {
            return null;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.setPackage(null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        return intent;
    }
}
