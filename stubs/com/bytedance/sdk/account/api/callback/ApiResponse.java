// Stands in for the maker's account SDK account-call answer.
package com.bytedance.sdk.account.api.callback;

public class ApiResponse {
    public final boolean success;

    public ApiResponse(boolean success) {
        this.success = success;
    }
}
