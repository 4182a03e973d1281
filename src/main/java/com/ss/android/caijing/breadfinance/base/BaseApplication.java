package com.ss.android.caijing.breadfinance.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.bytedance.services.app.common.context.api.AppContextApi;
import com.ss.android.common.app.ApplicationBase;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's base Application: knows whether it runs in the main process, keeps the activity in
 * front, and answers the app's channel and version for everything that asks the application.
 */
public class BaseApplication extends ApplicationBase implements AppContextApi {
    private static BaseApplication sInstance;
    /** The activity last resumed, cleared when it is destroyed. */
    protected static WeakReference<Activity> currentActivity;
    /** The sign-in platforms' app ids, by platform name ("bread" is the app's own). */
    public static final Map<String, String> appIdMap = new HashMap<>();

    static {
        // The ids the sign-in sends for each platform (LoginPresenter) and the app's own AppLog id.
        appIdMap.put("toutiao_v2", "526");
        appIdMap.put("aweme_v2", "527");
        appIdMap.put("bread", "1913");
    }
    protected boolean isMainProcess = true;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    public static BaseApplication getInst() {
        return sInstance;
    }

    public static Context getAppContext() {
        return sInstance != null ? sInstance : ApplicationBase.getAppContext();
    }

    /** The application context under its short name. */
    public static Context A() {
        return getAppContext();
    }

    public static AppContextApi getCommonContext() {
        return sInstance;
    }

    public static String getAuthAppid(String platform) {
        return appIdMap.get(platform);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        isMainProcess = isMainProcess(this);
        ActivityStack.registerActivityCallbacks(this);
        if (BaseConstants.versionCode == 0) {
            try {
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                BaseConstants.versionName = info.versionName != null ? info.versionName : "";
                BaseConstants.versionCode = info.versionCode;
                BaseConstants.updateVersionCode = q();
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = new WeakReference<>(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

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

    /** True when this process is the one named as the package (not ":push" and the like). */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return TextUtils.equals(info.processName, context.getPackageName());
                }
            }
        }
        return true;
    }

    /** The release channel from the manifest's UMENG_CHANNEL meta-data, else the source channel. */
    @Override
    public String getChannel() {
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null && ai.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(ai.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return BaseConstants.sourceChannel;
    }

    /** Whether the user allows push (the push client is told this at start). */
    public boolean e() {
        return com.ss.android.pushmanager.setting.PushSettingManager.getInstance().isPushAllowed();
    }

    public int getVersionCode() {
        return BaseConstants.versionCode;
    }

    public String getVersionName() {
        return BaseConstants.versionName;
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
