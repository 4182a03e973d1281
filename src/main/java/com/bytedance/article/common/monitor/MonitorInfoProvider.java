package com.bytedance.article.common.monitor;

/**
 * Supplies the app's version details for the monitor header (see MonitorHeaderInfo).
 */
public interface MonitorInfoProvider {
    String getAppVersion();

    int getVersionCode();

    int getUpdateVersionCode();

    int getManifestVersionCode();
}
