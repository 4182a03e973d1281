/*
 * Maps each payment password state to its string code, kept in state.
 */
package com.ss.android.caijing.breadapi.response.pay

enum class PayPasswordState(val state: String) {
    NO_PASSWORD("0"),
    PASSWORD_NORMAL("1"),
    PASSWORD_LOCKED("2");
}
