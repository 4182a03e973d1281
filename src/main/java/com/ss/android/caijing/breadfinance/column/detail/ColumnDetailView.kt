/*
 * Screen contract for ColumnDetailPresenter: loaded detail arrives through bindData; failures
 * arrive through showNetworkError or MessageView's showError.
 */
package com.ss.android.caijing.breadfinance.column.detail

import com.ss.android.caijing.breadapi.response.column.SubColumnDetailResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface ColumnDetailView : MessageView {
    fun bindData(topicData: SubColumnDetailResponse)

    fun showNetworkError()
}
