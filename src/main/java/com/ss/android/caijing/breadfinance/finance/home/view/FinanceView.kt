/*
 * Callbacks through which FinancePresenter delivers finance home data; fromCache defaults to false
 * for network results.
 */
package com.ss.android.caijing.breadfinance.finance.home.view

import com.ss.android.caijing.breadapi.response.fortune.FinanceResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface FinanceView : MessageView {
    fun updateFinanceHome(response: FinanceResponse, fromCache: Boolean = false)

    companion object
}
