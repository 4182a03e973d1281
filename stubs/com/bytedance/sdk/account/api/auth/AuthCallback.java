// Stands in for the maker's account SDK third-party auth callback.
package com.bytedance.sdk.account.api.auth;

public interface AuthCallback<T> {
    void onResult(T result);
}
