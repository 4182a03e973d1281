/*
 * Declares a callback with one method, onChecked, that takes no arguments and returns nothing.
 */
package com.ss.android.caijing.breadfinance.finance.bindcard.wrapper

interface CheckedCallback {
    fun onChecked()
}
