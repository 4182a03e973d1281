package com.ss.android.caijing.breadfinance.newsdetail.view

import com.ss.android.caijing.breadapi.response.pgc.FollowAuthInfoResponse
import com.ss.android.caijing.breadfinance.base.MessageView

/**
 * Follow results carry a source string; failures arrive as an error code plus description.
 */
interface NewsDetailFollowView : MessageView {
    
    fun showFollowStatus(status: String)
    fun showFollowError(errorCode: Int, desc: String)
    fun showFollowAuthInfo(info: FollowAuthInfoResponse)
    fun showUnfollowResult(unfollowResult: String, source: String)
    fun showFollowResult(followResult: String, source: String)
    fun showCommentResult(commentResult: String, source: String)
}
