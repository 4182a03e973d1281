package com.ss.android.caijing.breadfinance.base;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import android.content.Context;

import com.bytedance.services.app.common.context.api.AppContextApi;
import com.ss.android.common.app.ApplicationBase;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's base Application: knows whether it runs in the main process, keeps the activity in
 * front (currentActivity) and registers the activity stack, then tells the app's channel and
 * version from BaseConstants.
 */
public class BaseApplication extends ApplicationBase implements AppContextApi {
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

    /** The sign-in platforms' app ids, by platform name ("bread" is the app's own). */
    public static final Map<String, String> appIdMap = new HashMap<>();

    /** The application context under its short name. */
    public static Context A() {
        return getAppContext();
    }

    public static AppContextApi getCommonContext() {
        return inst;
    }

    public static String getAuthAppid(String platform) {
        return appIdMap.get(platform);
    }

    /** Whether the user allows push (the push client is told this at start). */
    public boolean e() {
        return com.ss.android.pushmanager.setting.PushSettingManager.getInstance().isPushAllowed();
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

    @Override
    public String getChannel() {
        return BaseConstants.sourceChannel;
    }

    public int getVersionCode() {
        return BaseConstants.versionCode;
    }

    /** The version as a number, major * 1000 + minor * 100 + patch: 1203 is 1.2.3. */
    public int getVersionNumber() {
        return BaseConstants.updateVersionCode;
    }
}
