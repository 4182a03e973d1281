// Stands in for the maker's account SDK auth API. Sign-in is a plain stand-in: codes are "sent", sign-in and account calls are refused.
package com.bytedance.sdk.account.api;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.account.api.a.d;
import com.bytedance.sdk.account.api.callback.ApiResponse;
import com.bytedance.sdk.account.api.callback.AuthCallback;
import com.bytedance.sdk.account.mobile.request.callback.MobileLoginListener;
import com.bytedance.sdk.account.mobile.request.callback.SmsSendListener;

public class AuthApi {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void sendMobileCode(String mobile, String captcha, int codeType, final SmsSendListener callback) {
        final d<com.bytedance.sdk.account.d.a.f> response = new d<>(true, 0, null, new com.bytedance.sdk.account.d.a.f(mobile));
        MAIN.post(new Runnable() {
            public void run() {
                callback.g(response);
            }
        });
    }

    public void verifyAccount(String mobile, String code, String captcha, final MobileLoginListener callback) {
        final d<com.bytedance.sdk.account.d.a.e> response = new d<>(false, 1, "sign-in is not available", new com.bytedance.sdk.account.d.a.e());
        MAIN.post(new Runnable() {
            public void run() {
                callback.a(response, response.b);
            }
        });
    }

    public void requestInfo(final AuthCallback<ApiResponse> callback) {
        MAIN.post(new Runnable() {
            public void run() {
                callback.onResponse(new ApiResponse(true));
            }
        });
    }
}
