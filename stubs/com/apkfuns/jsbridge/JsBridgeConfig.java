// Stands in for the JsBridge library's settings (com.apkfuns.jsbridge.JsBridgeConfig): the protocol name and load-ready method, one setting per process.
package com.apkfuns.jsbridge;

public class JsBridgeConfig {
    private static final JsBridgeConfig SETTING = new JsBridgeConfig();
    private String protocol;
    private String loadReadyMethod;

    public static JsBridgeConfig getSetting() {
        return SETTING;
    }

    public JsBridgeConfig setProtocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getLoadReadyMethod() {
        return loadReadyMethod;
    }

    public void setLoadReadyMethod(String loadReadyMethod) {
        this.loadReadyMethod = loadReadyMethod;
    }
}
