/*
 * Supplies host-app identity to the React Native SDK through AppInfoGetter. Each getter reads a
 * value from an app-wide source (AppLog, AccountManager, the package manager, the common context,
 * AppUtils, ConcaveScreenUtils) and returns it as a string. All getters except getAppName first
 * offer the call to PatchProxy. Nothing is cached, so every call re-reads the current value;
 * getUserId, for example, reflects whichever account is active when it is called.
 */
package com.ss.android.caijing.breadfinance.reactnative;

import android.content.pm.PackageManager;

import com.bytedance.article.common.image.ConcaveScreenUtils;
import com.bytedance.react.api.AppInfoGetter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.BreadApplication;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.utils.AppUtils;
import com.ss.android.common.applog.AppLog;

import java.util.HashMap;

public class ReactAppInfoProvider implements AppInfoGetter {

    public static ChangeQuickRedirect changeQuickRedirect;

    //getDeviceId
    @Override
    public String getDeviceId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6780, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6780, new Class[0], String.class);
        }
        // The device id is returned exactly as AppLog gives it.
        return AppLog.getDeviceId();
    }

    //getUserId
    @Override
    public String getUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6781, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6781, new Class[0], String.class);
        }
        // Read through the AccountManager bound to the application context, so the value follows
        // the current account state.
        return AccountManager.from(BreadApplication.getAppContext()).getUid();
    }

    //getAppId
    @Override
    public String getAppId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6782, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6782, new Class[0], String.class);
        }
        // A fixed numeric id, returned in its decimal string form.
        return String.valueOf(1913);
    }

    //getAppVersion
    @Override
    public String getAppVersion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6783, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6783, new Class[0], String.class);
        }
        // Looks up this package's versionName with flags 0.
        try {
            return BreadApplication.getAppContext().getPackageManager()
                    .getPackageInfo(BreadApplication.getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields an empty string instead of an exception.
            return "";
        }
    }

    //getChannel
    @Override
    public String getChannel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6784, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6784, new Class[0], String.class);
        }
        return BreadApplication.getCommonContext().getChannel();
    }

    //getVersionCode
    @Override
    public String getVersionCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6785, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6785, new Class[0], String.class);
        }
        // The numeric version code from AppUtils, converted to a decimal string.
        return String.valueOf(AppUtils.getVersionCode(BreadApplication.getAppContext()));
    }

    /**
     * Builds a new map on every call with two string entries: the notch status and the notch
     * height in dp, both read from ConcaveScreenUtils for the application context.
     */
    @Override
    public HashMap<String, String> getExtras() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6786, new Class[0], HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6786, new Class[0], HashMap.class);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("isConcaveScreen", String.valueOf(ConcaveScreenUtils.getNotchStatus(BreadApplication.getAppContext())));
        map.put("statusBarHeight", String.valueOf(ConcaveScreenUtils.getNotchHeightDp(BreadApplication.getAppContext())));
        return map;
    }

    /**
     * Returns a constant name and, unlike the other getters, has no PatchProxy guard.
     */
    @Override
    public String getAppName() {
        return "htcf";
    }
}
