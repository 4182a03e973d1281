/*
 * Checks whether an auth type string is one of "0", "1" or "2".
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail

object AuthTypeValidator {
    fun isValidAuthType(authType: String): Boolean {
        return authType == "0" || authType == "1" || authType == "2"
    }
}
