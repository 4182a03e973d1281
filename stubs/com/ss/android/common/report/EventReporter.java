// Stands in for the maker's report SDK page tracker: a page's stay is recorded when it pauses.
package com.ss.android.common.report;

import android.app.Activity;

import com.ss.android.common.applog.AppLog;

import java.util.Map;
import java.util.WeakHashMap;

public class EventReporter {
    private static final Map<Activity, Long> resumed = new WeakHashMap<>();

    public static synchronized void onResume(Activity activity) {
        resumed.put(activity, System.currentTimeMillis());
    }

    public static synchronized void onPause(Activity activity) {
        Long start = resumed.remove(activity);
        if (start != null) {
            AppLog.onEvent(activity, "umeng", "page_stay", activity.getClass().getSimpleName(),
                    System.currentTimeMillis() - start, 0, null);
        }
    }
}
