/*
 * Holds the four version fields of one app build as strings; LogStore keeps one per versionId so
 * stored logs can be matched to their build.
 */
package com.bytedance.frameworks.core.monitor.model;

/**
 * The app version logs were written under.
 */
public class VersionInfo {
    public String versionCode;
    public String versionName;
    public String manifestVersionCode;
    public String updateVersionCode;

    public VersionInfo(String versionCode, String versionName, String manifestVersionCode, String updateVersionCode) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.manifestVersionCode = manifestVersionCode;
        this.updateVersionCode = updateVersionCode;
    }
}
