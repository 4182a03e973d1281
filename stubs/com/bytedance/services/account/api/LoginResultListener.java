// Stands in for the maker's account service: told how a sign-in ended.
package com.bytedance.services.account.api;

public interface LoginResultListener {
    void onLoginResult(boolean success, int errCode, String errMsg);
}
