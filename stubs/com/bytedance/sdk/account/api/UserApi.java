// Stands in for the maker's account SDK user API: third-party sign-in is refused here.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.api.auth.AuthCallback;
import com.bytedance.sdk.account.api.auth.AuthResult;

import java.util.Map;

public class UserApi {
    public void requestWithParams(String path, String method, String platform, long timeout, Map params, final AuthCallback<AuthResult> callback) {
        AuthApi.MAIN.post(new Runnable() {
            public void run() {
                callback.onResult(new AuthResult(false, 1, null));
            }
        });
    }
}
