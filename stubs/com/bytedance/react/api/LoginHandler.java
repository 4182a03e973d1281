// Stands in for the maker's React Native container SDK: how a page asks the host to sign the user in.
package com.bytedance.react.api;

import org.json.JSONObject;

public interface LoginHandler {
    interface LoginCallback {
        void onSuccess();
    }

    void login(JSONObject message, LoginCallback loginCallback);
}
