// Stands in for the maker's base Application class of its app SDK.
package com.ss.android.common.app;

import android.app.Application;
import android.content.Context;

public class ApplicationBase extends Application {
    private static ApplicationBase sInstance;

    public ApplicationBase() {
        sInstance = this;
    }

    /** The SDK's own browser page fragment serves BrowserActivity unless the app set another. */
    @Override
    public void onCreate() {
        super.onCreate();
        if (com.bytedance.frameworks.base.service.ServiceRegistry.getService(com.ss.android.BrowserFragmentFactory.class) == null) {
            com.bytedance.frameworks.base.service.ServiceRegistry.registerService(com.ss.android.BrowserFragmentFactory.class,
                    new com.ss.android.newmedia.activity.browser.WebBrowserFragment.Factory());
        }
    }

    public static ApplicationBase getInstance() {
        return sInstance;
    }

    /** The process's running Application (the one Android made from the manifest), else the last ApplicationBase made. */
    public static Application getInst() {
        try {
            Application current = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (current != null) {
                return current;
            }
        } catch (Exception e) {
            // not running inside an Android process
        }
        return sInstance;
    }

    public static Context getAppContext() {
        return getInst();
    }

    public static Context getContext() {
        return getInst();
    }

    /** The update version code: manifest meta-data UPDATE_VERSION_CODE, else the version code. */
    public int q() {
        try {
            android.os.Bundle meta = getPackageManager().getApplicationInfo(getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            if (meta != null && meta.containsKey("UPDATE_VERSION_CODE")) {
                return meta.getInt("UPDATE_VERSION_CODE");
            }
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
