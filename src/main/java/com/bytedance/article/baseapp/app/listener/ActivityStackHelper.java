package com.bytedance.article.baseapp.app.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in the order they were created, once started with init (or
 * from the first getPreviousActivity call on), so a screen can find the one below it.
 */
public class ActivityStackHelper {
    private static final List<Activity> activities = new ArrayList<>();
    private static Application registered;

    public static synchronized void init(Application app) {
        if (app == null || registered == app) {
            return;
        }
        registered = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (ActivityStackHelper.class) {
                    if (!activities.contains(activity)) activities.add(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ActivityStackHelper.class) {
                    activities.remove(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** The live activity created just before this one that is not finishing, or null. */
    public static synchronized Activity getPreviousActivity(Activity activity) {
        if (activity == null) {
            return null;
        }
        init(activity.getApplication());
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
        for (int i = activities.indexOf(activity) - 1; i >= 0; i--) {
            Activity previous = activities.get(i);
            if (!previous.isFinishing()) {
                return previous;
            }
        }
        return null;
    }
}
