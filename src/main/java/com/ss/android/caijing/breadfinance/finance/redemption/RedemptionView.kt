/*
 * Declares the success callbacks RedemptionPresenter calls; the showError calls for both requests
 * resolve through MessageView, as this interface declares no error method.
 */
package com.ss.android.caijing.breadfinance.finance.redemption

import com.ss.android.caijing.breadapi.response.redemption.RedemptionResponse
import com.ss.android.caijing.breadapi.response.redemption.RedemptionResultResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface RedemptionView : MessageView {

    fun onProductLoaded(product: RedemptionResponse)

    fun onRedeemResult(result: RedemptionResultResponse)

    companion object
}
