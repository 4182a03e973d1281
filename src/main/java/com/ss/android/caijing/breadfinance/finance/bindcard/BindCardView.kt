/*
 * Receives the results of BindCardPresenter's requests, one callback per request, and reports
 * errors through MessageView. The check and the bind both deliver a BindCardResponse but to
 * different methods.
 */
package com.ss.android.caijing.breadfinance.finance.bindcard

import com.ss.android.caijing.breadapi.response.pay.BankQueryResponse
import com.ss.android.caijing.breadapi.response.pay.BindCardResponse
import com.ss.android.caijing.breadapi.response.pay.SupportBankListResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface BindCardView : MessageView {
    fun onCardQueried(response: BankQueryResponse)

    fun onCardChecked(response: BindCardResponse)

    fun onSupportBanksLoaded(response: SupportBankListResponse)

    fun onCardBound(response: BindCardResponse)
}
