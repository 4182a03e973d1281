// Stands in for the maker's account SDK host config (the app's context, host and network).
package com.ss.android;

public interface AccountHostConfig {
    android.content.Context getContext();

    String getHost();

    com.bytedance.sdk.account.SdkNetworkConfig getNetworkConfig();

    boolean isDebug();

    boolean isLogEnabled();
}
