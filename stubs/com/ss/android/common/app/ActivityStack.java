// Stands in for the maker's app SDK activity stack (keys and listeners).
package com.ss.android.common.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    public interface StackListener {
    }

    private static final List<StackListener> listeners = new ArrayList<>();

    public static String getActivityKey(Activity activity) {
        return activity.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(activity));
    }

    public static synchronized void addListener(StackListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeListener(StackListener listener) {
        listeners.remove(listener);
    }
}
