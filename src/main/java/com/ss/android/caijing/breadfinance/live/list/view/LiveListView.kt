/*
 * Screen contract for a MessageView that can also display a loaded LiveListResponse.
 */
package com.ss.android.caijing.breadfinance.live.list.view

import com.ss.android.caijing.breadapi.response.live.LiveListResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface LiveListView: MessageView {
    fun showLiveList(response: LiveListResponse)
}
