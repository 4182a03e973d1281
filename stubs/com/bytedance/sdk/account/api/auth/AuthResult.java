// Stands in for the maker's account SDK third-party auth result.
package com.bytedance.sdk.account.api.auth;

import com.bytedance.sdk.account.model.BaseUser;

public class AuthResult {
    public final boolean success;
    public final int errorCode;
    public final BaseUser user;

    public AuthResult(boolean success, int errorCode, BaseUser user) {
        this.success = success;
        this.errorCode = errorCode;
        this.user = user;
    }

    /** The error code as the SDK reports it, as text. */
    public String getErrorCode() {
        return String.valueOf(errorCode);
    }
}
