/*
 * Receives a loaded follow-list page along with its request cursor; the showError the presenter
 * calls comes from MessageView.
 */
package com.ss.android.caijing.breadfinance.pgc.follow

import com.ss.android.caijing.breadapi.response.pgc.FollowListResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface FollowListView : MessageView {
    fun showFollowList(response: FollowListResponse, cursor: Long)

}
