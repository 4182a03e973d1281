// Stands in for the maker's newmedia SDK cleanup of a destroyed activity (drops its views' listeners and drawables).
package com.ss.android.newmedia.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class ActivityCleanup {
    public static void clear(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().peekDecorView();
        if (decor != null) {
            clear(decor);
        }
    }

    private static void clear(View view) {
        view.setOnClickListener(null);
        view.setOnTouchListener(null);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clear(group.getChildAt(i));
            }
        }
    }
}
