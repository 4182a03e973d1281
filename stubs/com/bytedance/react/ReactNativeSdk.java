// Stands in for the maker's React Native container SDK (com.bytedance.react.ReactNativeSdk): its set-up state and config.
package com.bytedance.react;

public class ReactNativeSdk {
    private static final ReactNativeConfig config = new ReactNativeConfig();
    private static boolean inited;

    public static ReactNativeConfig getConfig() {
        return config;
    }

    public static boolean isInited() {
        return inited;
    }

    public static void init(android.content.Context context) {
        inited = true;
    }
}
