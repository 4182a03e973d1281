// Stands in for the maker's React Native container SDK: how a page asks the app to close it.
package com.bytedance.react.api;

public interface PageCloseHandler {
    void close(android.content.Context context);
}
