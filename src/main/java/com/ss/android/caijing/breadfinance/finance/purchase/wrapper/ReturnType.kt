/*
 * Reasons to return, each paired with a fixed integer code.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.wrapper

enum class ReturnType(val type: Int) {
    AUTO_BUY(0),
    RETURN_TO_CARD(1)
}
