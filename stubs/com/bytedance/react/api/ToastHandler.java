// Stands in for the maker's React Native container SDK: how pages show a toast through the app.
package com.bytedance.react.api;

public interface ToastHandler {
    void toast(android.content.Context context, String message, String type);
}
