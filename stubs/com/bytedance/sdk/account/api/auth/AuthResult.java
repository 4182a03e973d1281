// Stands in for the maker's account SDK third-party auth result.
package com.bytedance.sdk.account.api.auth;

import com.bytedance.sdk.account.model.BaseUser;

public class AuthResult {
    public final boolean success;
    public final String errorCode;
    public final String message;
    public final BaseUser user;

    public AuthResult(boolean success, String errorCode, String message, BaseUser user) {
        this.success = success;
        this.errorCode = errorCode;
        this.message = message;
        this.user = user;
    }

    /** The code the answer carries as text: an error's code, or on success the key a phone binding goes on with. */
    public String getErrorCode() {
        return errorCode;
    }
}
