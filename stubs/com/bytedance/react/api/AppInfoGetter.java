// Stands in for the maker's React Native container SDK: what the host tells its pages about the app and device.
package com.bytedance.react.api;

import java.util.HashMap;

public interface AppInfoGetter {
    String getDeviceId();

    String getUserId();

    String getAppId();

    String getAppVersion();

    String getChannel();

    String getVersionCode();

    HashMap<String, String> getExtras();

    String getAppName();
}
