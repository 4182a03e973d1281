package com.ss.android.caijing.breadfinance.base;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.ss.android.common.app.ApplicationBase;

import java.lang.ref.WeakReference;

/**
 * The app's base Application: knows whether it runs in the main process, keeps the activity in
 * front (currentActivity) and registers the activity stack, then tells the app's channel and
 * version from BaseConstants.
 */
public class BaseApplication extends ApplicationBase {
    private static BaseApplication inst;

    /** True in the process named after the package, where the UI runs. */
    protected boolean isMainProcess = true;
    /** The last resumed activity, dropped when it is destroyed. */
    protected WeakReference<Activity> currentActivity;

    public BaseApplication() {
        inst = this;
    }

    public static BaseApplication getInst() {
        return inst;
    }

    public static BaseApplication getInstance() {
        return inst;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        isMainProcess = processName == null || processName.equals(getPackageName());
        ActivityStack.registerActivityCallbacks(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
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
                if (currentActivity != null && currentActivity.get() == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public boolean isMainProcess() {
        return isMainProcess;
    }

    public Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public String getChannel() {
        return BaseConstants.sourceChannel;
    }

    public int getVersionCode() {
        return BaseConstants.versionCode;
    }

    /** The version name as a number, major * 1000 + minor * 100 + patch: "1.2.3" is 1203. */
    public int getVersionNumber() {
        String[] parts = BaseConstants.versionName.split("\\.");
        int[] weights = {1000, 100, 1};
        int number = 0;
        for (int i = 0; i < parts.length && i < weights.length; i++) {
            try {
                number += Integer.parseInt(parts[i].trim()) * weights[i];
            } catch (NumberFormatException ignored) {
            }
        }
        return number;
    }
}
