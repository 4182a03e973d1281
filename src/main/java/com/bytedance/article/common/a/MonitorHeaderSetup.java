package com.bytedance.article.common.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bytedance.article.common.monitor.MonitorHeaderInfo;
import com.bytedance.article.common.monitor.MonitorInfoProvider;

import org.json.JSONObject;

/**
 * The monitor header's set-up: the app's version details and the header itself (MonitorHeaderInfo).
 */
public class MonitorHeaderSetup {
    /**
     * Gives the monitor header the app's version details from its package: version name and code,
     * and the UPDATE_VERSION_CODE meta-data as update version (the version code without it).
     */
    public static void setVersionInfo(Context context) {
        int versionCode = 0;
        String versionName = "";
        int updateVersionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
            versionName = info.versionName == null ? "" : info.versionName;
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (app.metaData != null) {
                updateVersionCode = app.metaData.getInt("UPDATE_VERSION_CODE", 0);
            }
        } catch (Exception ignored) {
        }
        final int code = versionCode;
        final String name = versionName;
        final int update = updateVersionCode > 0 ? updateVersionCode : versionCode;
        MonitorHeaderInfo.setInfoProvider(new MonitorInfoProvider() {
            @Override
            public String getAppVersion() {
                return name;
            }

            @Override
            public int getVersionCode() {
                return code;
            }

            @Override
            public int getUpdateVersionCode() {
                return update;
            }

            @Override
            public int getManifestVersionCode() {
                return code;
            }
        });
    }

    /** Fills the monitor header; false when the app's basic details are missing. */
    public static boolean fillHeader(JSONObject header, Context context) {
        return MonitorHeaderInfo.fillHeaderInfo(header, context);
    }
}
