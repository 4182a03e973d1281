// Stands in for the maker's account SDK auth API: sends the code and signs in with phone and code through the
// host app's account host and network bridge (a run points that host at the backend stand-in); answers on the main thread.
package com.bytedance.sdk.account.api;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.sdk.account.api.a.d;
import com.bytedance.sdk.account.api.callback.ApiResponse;
import com.bytedance.sdk.account.api.callback.AuthCallback;
import com.bytedance.sdk.account.mobile.request.callback.MobileLoginListener;
import com.bytedance.sdk.account.mobile.request.callback.SmsSendListener;
import com.ss.android.AccountHostConfig;
import com.ss.android.account.AccountSdk;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AuthApi {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final ExecutorService IO = Executors.newCachedThreadPool();

    /** Posts the form to the account host; the answer's JSON, or null when the request failed. */
    static JSONObject post(String path, Map<String, String> params) {
        try {
            AccountHostConfig config = AccountSdk.getConfig();
            String url = NetworkParams.transformUrl("https://" + config.getHost() + path);
            return new JSONObject(config.getNetworkConfig().doRequest(1, url, params));
        } catch (Exception e) {
            return null;
        }
    }

    static Map<String, String> form(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        return map;
    }

    static boolean ok(JSONObject answer) {
        return answer != null && "success".equals(answer.optString("message"));
    }

    /** a() of the answer is true when the server answered; an error's data may carry a captcha picture. */
    public void sendMobileCode(final String mobile, final String captcha, final int codeType, final SmsSendListener callback) {
        IO.execute(() -> {
            JSONObject answer = post("/passport/mobile/send_code/", form("mobile", mobile, "captcha", captcha, "type", String.valueOf(codeType)));
            JSONObject data = answer == null ? new JSONObject() : answer.optJSONObject("data");
            com.bytedance.sdk.account.d.a.f sent = new com.bytedance.sdk.account.d.a.f(mobile);
            sent.h = data == null ? "" : data.optString("captcha", "");
            int code = data == null ? -1 : data.optInt("error_code", 0);
            final d<com.bytedance.sdk.account.d.a.f> response = new d<>(answer != null, code,
                    data == null ? null : data.optString("description", null), sent);
            final boolean success = ok(answer);
            MAIN.post(() -> {
                if (success) {
                    callback.g(response);
                } else if (callback instanceof com.bytedance.sdk.account.d.b.a.c) {
                    ((com.bytedance.sdk.account.d.b.a.c) callback).a(response, response.b);
                }
            });
        });
    }

    public void verifyAccount(final String mobile, final String code, final String captcha, final MobileLoginListener callback) {
        IO.execute(() -> {
            JSONObject answer = post("/passport/mobile/sms_login/", form("mobile", mobile, "code", code, "captcha", captcha));
            JSONObject data = answer == null ? null : answer.optJSONObject("data");
            com.bytedance.sdk.account.d.a.e result = new com.bytedance.sdk.account.d.a.e();
            final boolean success = ok(answer) && data != null;
            if (success) {
                result.d = UserApi.userOf(data);
            }
            final d<com.bytedance.sdk.account.d.a.e> response = new d<>(answer != null, data == null ? -1 : data.optInt("error_code", 0),
                    data == null ? null : data.optString("description", null), result);
            MAIN.post(() -> {
                if (success) {
                    if (callback instanceof com.bytedance.sdk.account.d.b.a.b_2) {
                        ((com.bytedance.sdk.account.d.b.a.b_2) callback).g(response);
                    } else {
                        callback.e(response);
                    }
                } else {
                    callback.a(response, response.b);
                }
            });
        });
    }

    /** Ends the signed-in session on the server (logout). */
    public void requestInfo(final AuthCallback<ApiResponse> callback) {
        IO.execute(() -> {
            JSONObject answer = post("/passport/user/logout/", form());
            final ApiResponse response = new ApiResponse(ok(answer));
            MAIN.post(() -> callback.onResponse(response));
        });
    }
}
