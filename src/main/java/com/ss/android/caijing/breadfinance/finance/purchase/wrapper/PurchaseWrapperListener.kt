/*
 * Callbacks through which the purchase wrapper returns with a reason or closes.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.wrapper

interface PurchaseWrapperListener {
    fun onReturn(returnType: ReturnType)
    fun onClose()
}
