// Stands in for the JsBridge library's patch hook (com.apkfuns.jsbridge.JsBridgePatch): the script injected before a module loads.
package com.apkfuns.jsbridge;

public class JsBridgePatch {
    private static String javaScriptBeforeLoadModule;

    public static String getJavaScriptBeforeLoadModule() {
        return javaScriptBeforeLoadModule;
    }

    public static void setJavaScriptBeforeLoadModule(String script) {
        javaScriptBeforeLoadModule = script;
    }

    public static void resetJavaScriptBeforeLoadModule() {
        javaScriptBeforeLoadModule = null;
    }
}
