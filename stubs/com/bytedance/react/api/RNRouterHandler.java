// Stands in for the maker's React Native container SDK: the app's URL router for its pages.
package com.bytedance.react.api;

public interface RNRouterHandler {
    boolean openUrl(android.content.Context context, String url);
}
