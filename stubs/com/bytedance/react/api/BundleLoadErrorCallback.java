// Stands in for the maker's React Native container SDK: told when a bundle fails to load.
package com.bytedance.react.api;

public interface BundleLoadErrorCallback {
    void onError(Exception exception, String moduleName);
}
