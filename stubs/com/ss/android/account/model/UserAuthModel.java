// Stands in for the maker's account SDK user verification info, kept as its JSON text.
package com.ss.android.account.model;

import android.text.TextUtils;

public class UserAuthModel {
    private final String json;

    private UserAuthModel(String json) {
        this.json = json;
    }

    public static UserAuthModel parse(String json) {
        return TextUtils.isEmpty(json) ? null : new UserAuthModel(json);
    }

    public static String toJson(UserAuthModel model) {
        return model == null ? "" : model.json;
    }

    public String toJson() {
        return json;
    }
}
