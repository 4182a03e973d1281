// Stands in for the maker's account SDK account-call callback.
package com.bytedance.sdk.account.api.callback;

public interface AuthCallback<T> {
    void onResponse(T response);
}
