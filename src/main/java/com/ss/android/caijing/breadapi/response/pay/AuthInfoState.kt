/*
 * Maps each real-name authentication status to its string code.
 */
package com.ss.android.caijing.breadapi.response.pay

enum class AuthInfoState(val state: String) {
        NOT_REAL_NAME("0"),
        REAL_NAME("1"),
        CANCELED("2");

    
}
