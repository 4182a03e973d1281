/*
 * Contract through which PurchasePresenter delivers results to the purchase screen; its error
 * callback, showError, comes from MessageView.
 */
package com.ss.android.caijing.breadfinance.finance.purchase

import com.ss.android.caijing.breadapi.response.pay.UserPayInfoResponse
import com.ss.android.caijing.breadapi.response.purchase.PurchaseProductResponse
import com.ss.android.caijing.breadapi.response.purchase.PurchaseResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface PurchaseView : MessageView {
    companion object {
    }

    fun showUserPayInfo(userPayInfo: UserPayInfoResponse)
    fun showProduct(product: PurchaseProductResponse)
    fun showPurchaseResult(purchaseResult: PurchaseResponse)
    /**
     * In the presenter, only fetchProduct's failure path calls this.
     */
    fun onNetworkUnavailable()
}
