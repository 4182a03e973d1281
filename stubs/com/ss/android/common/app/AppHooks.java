// Stands in for the maker's app SDK hooks that host apps set for activity and service events.
package com.ss.android.common.app;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

public class AppHooks {
    public interface CreateHook {
        void onActivityCreate(Activity activity);
    }

    public interface LifecycleHook {
        void onActivityResume(Activity activity);

        void onActivityPause(Activity activity);
    }

    public interface ActivityResultHook {
        boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    }

    public interface ServiceHook {
        void onServiceCreate(Service service);
    }

    public static int activityCount;
    private static CreateHook createHook;
    private static LifecycleHook lifecycleHook;
    private static ActivityResultHook activityResultHook;
    private static ServiceHook serviceHook;

    public static CreateHook getCreateHook() {
        return createHook;
    }

    public static void setCreateHook(CreateHook hook) {
        createHook = hook;
    }

    public static LifecycleHook getLifecycleHook() {
        return lifecycleHook;
    }

    public static void setLifecycleHook(LifecycleHook hook) {
        lifecycleHook = hook;
    }

    public static ActivityResultHook getActivityResultHook() {
        return activityResultHook;
    }

    public static void setActivityResultHook(ActivityResultHook hook) {
        activityResultHook = hook;
    }

    public static ServiceHook getServiceHook() {
        return serviceHook;
    }

    public static void setServiceHook(ServiceHook hook) {
        serviceHook = hook;
    }
}
