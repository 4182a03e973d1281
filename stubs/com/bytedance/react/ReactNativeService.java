// Stands in for the maker's React Native container service: no JS engine runs here, so React pages are not started and broadcasts reach no page.
package com.bytedance.react;

import android.content.Context;

import org.json.JSONObject;

public class ReactNativeService {
    public static void sendJsBroadCastReceiver(String event, JSONObject data) {
    }

    /** Starts the React page for url; without an engine none is started. */
    public static boolean startReactActivity(Context context, String url) {
        return false;
    }

    public static Object createReactViewModule(android.app.Activity activity, String url) {
        return new com.bytedance.react.wrapper.ReactSchemeReactViewModule(activity, url);
    }

    public static void startFallBackActivity(Context context, String moduleName) {
    }
}
