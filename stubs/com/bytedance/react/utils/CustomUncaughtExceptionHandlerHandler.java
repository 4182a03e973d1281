// Stands in for the maker's React Native container SDK: remembers the bundle time last started.
package com.bytedance.react.utils;

public class CustomUncaughtExceptionHandlerHandler {
    private static final CustomUncaughtExceptionHandlerHandler INSTANCE = new CustomUncaughtExceptionHandlerHandler();
    private long lastModified;

    public static CustomUncaughtExceptionHandlerHandler getInstance() {
        return INSTANCE;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long lastModified() {
        return lastModified;
    }
}
