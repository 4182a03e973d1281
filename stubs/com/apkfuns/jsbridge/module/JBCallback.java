// Stands in for the JsBridge library's callback into JS (com.apkfuns.jsbridge.module.JBCallback).
package com.apkfuns.jsbridge.module;

public interface JBCallback {
    void apply(Object... args);
}
