// Stands in for the maker's account SDK factory of its APIs.
package com.bytedance.sdk.account.impl;

import android.content.Context;

import com.bytedance.sdk.account.api.AuthApi;
import com.bytedance.sdk.account.api.UserApi;

public class AccountApiFactory {
    public static AuthApi createAuthApi(Context context) {
        return new AuthApi();
    }

    public static UserApi createUserApi(Context context) {
        return new UserApi();
    }
}
