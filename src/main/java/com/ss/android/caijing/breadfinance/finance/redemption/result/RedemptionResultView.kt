/*
 * Presenter-to-screen callbacks for an order result or a network error; showError comes from
 * MessageView.
 */
package com.ss.android.caijing.breadfinance.finance.redemption.result

import com.ss.android.caijing.breadapi.response.redemption.RedemptionOrderResultResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface RedemptionResultView : MessageView {
    fun showNetworkError()
    fun onOrderResult(response: RedemptionOrderResultResponse)
}
