// Stands in for the maker's account SDK user API: a third-party sign-in (Toutiao, Douyin) exchanges the platform's
// code for the user at the account host (the backend stand-in in a run), optionally binding a phone with its SMS code.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.api.auth.AuthCallback;
import com.bytedance.sdk.account.api.auth.AuthResult;
import com.bytedance.sdk.account.model.BaseUser;
import com.ss.android.account.ToutiaoUser;

import org.json.JSONObject;

import java.util.Map;

public class UserApi {
    /** A user with a phone comes back with its profile (ToutiaoUser); one without, as a bare user to bind a phone to. */
    static BaseUser userOf(JSONObject data) {
        BaseUser user;
        if (data.optString("mobile").isEmpty()) {
            user = new BaseUser();
        } else {
            ToutiaoUser profile = new ToutiaoUser();
            profile.name = data.optString("name");
            profile.userName = profile.name;
            profile.screenName = profile.name;
            profile.avatarUrl = data.optString("avatar_url");
            profile.description = data.optString("description");
            user = profile;
        }
        user.userId = data.optLong("user_id");
        user.sessionKey = data.optString("session_key");
        user.newUser = data.optBoolean("new_user");
        user.setRaw(data);
        return user;
    }

    /** appId, the platform, the platform's code (or the profile key of an earlier answer), and extra form fields. */
    @SuppressWarnings("unchecked")
    public void requestWithParams(final String appId, final String platform, final String code, long timeout, final Map params, final AuthCallback<AuthResult> callback) {
        AuthApi.IO.execute(() -> {
            Map<String, String> form = AuthApi.form("app_id", appId, "platform", platform, "code", code);
            if (params != null) form.putAll(params);
            JSONObject answer = AuthApi.post("/passport/auth/login/", form);
            JSONObject data = answer == null ? null : answer.optJSONObject("data");
            final AuthResult result;
            if (data == null) {
                result = null;
            } else if (AuthApi.ok(answer)) {
                result = new AuthResult(true, data.optString("profile_key"), null, userOf(data));
            } else {
                result = new AuthResult(false, data.optString("error_code"), data.optString("description"), null);
            }
            AuthApi.MAIN.post(() -> callback.onResult(result));
        });
    }
}
