/*
 * Contract through which FansPresenter delivers a fans page and its requested cursor.
 */
package com.ss.android.caijing.breadfinance.pgc.fans

import com.ss.android.caijing.breadapi.response.pgc.FansListResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface FansView : MessageView {
    fun showFans(response: FansListResponse, requestCursor: Long)
}
