/*
 * Callbacks through which the presenter delivers an order result or reports lost network; errors
 * arrive through MessageView.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.result

import com.ss.android.caijing.breadapi.response.purchase.PurchaseOrderResultResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface PurchaseResultView: MessageView {

    fun showResult(response: PurchaseOrderResultResponse)

    fun onNetworkUnavailable()

}
