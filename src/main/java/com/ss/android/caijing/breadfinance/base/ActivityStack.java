/*
 * Keeps a process-wide list of live activities in creation order by listening to Application
 * lifecycle callbacks. registerActivityCallbacks installs the listener, and the list only fills
 * after that call. Creation appends an activity and destruction removes it, while activities
 * implementing AppStateListener are never tracked. getActivities returns a snapshot array, and
 * finishActivity finishes an entry by its position, with index 0 the oldest still alive.
 */
package com.ss.android.caijing.breadfinance.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.article.baseapp.app.listener.AppStateListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;

public final class ActivityStack {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Index 0 is the earliest-created activity that has not been destroyed; the newest is at the
     * end.
     */
    private static LinkedList<Activity> activityStack = new LinkedList<>();

    public static void registerActivityCallbacks(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, null, quickRedirect, true, 1825, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, null, quickRedirect, true, 1825, new Class[]{Application.class}, Void.TYPE);
        } else {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    if (PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this, quickRedirect, false, 1831, new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{activity, savedInstanceState}, this, quickRedirect, false, 1831, new Class[]{Activity.class, Bundle.class}, Void.TYPE);
                    } else {
                        // Removing before adding moves an instance that is already listed to the
                        // end, so an activity never appears twice.
                        if (!(activity instanceof AppStateListener)) {
                            ActivityStack.activityStack.remove(activity);
                            ActivityStack.activityStack.add(activity);
                        }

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

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (PatchProxy.isSupport(new Object[]{activity}, this, quickRedirect, false, 1832, new Class[]{Activity.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{activity}, this, quickRedirect, false, 1832, new Class[]{Activity.class}, Void.TYPE);
                    } else {
                        if (!(activity instanceof AppStateListener)) {
                            // Skipping AppStateListener activities here matches onActivityCreated,
                            // which never added them.
                            ActivityStack.activityStack.remove(activity);
                        }

                    }
                }
            });
        }
    }

    /**
     * The array is a copy sized to the list, so later lifecycle changes do not alter an array
     * already returned.
     */
    public static synchronized Activity[] getActivities() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 1828, new Class[0], Activity[].class)) {
            return (Activity[]) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 1828, new Class[0], Activity[].class);
        } else {
            Activity[] activities = new Activity[activityStack.size()];
            return activityStack.toArray(activities);
        }
    }

    /**
     * An index at or past the end is ignored: with three tracked activities, index 3 does nothing,
     * while index 0 finishes the oldest.
     */
    public static void finishActivity(int index) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index)}, null, quickRedirect, true, 1830, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index)}, null, quickRedirect, true, 1830, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (index < activityStack.size()) {
            activityStack.get(index).finish();
        }
    }
}
