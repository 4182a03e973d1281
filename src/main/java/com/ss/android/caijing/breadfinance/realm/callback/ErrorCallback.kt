/*
 * A callback contract for reporting a failure as an integer code together with its Throwable.
 */
package com.ss.android.caijing.breadfinance.realm.callback

interface ErrorCallback {
    fun onError(code: Int, throwable: Throwable)
}
