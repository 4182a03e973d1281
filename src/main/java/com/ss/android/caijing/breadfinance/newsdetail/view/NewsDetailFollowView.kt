package com.ss.android.caijing.breadfinance.newsdetail.view

import com.ss.android.caijing.breadapi.response.pgc.FollowAuthInfoResponse
import com.ss.android.caijing.breadfinance.base.MessageView

/**
 * Receives the article content fetched for a news page; failures arrive as an error code plus
 * description.
 */
interface NewsDetailFollowView : MessageView {
    
    fun showContentNotNeeded(articleType: String)
    fun showContentError(errorCode: Int, desc: String)
    fun showFollowAuthInfo(info: FollowAuthInfoResponse)
    fun showAnnouncementPage(content: String, url: String)
    fun showArticleContent(content: String, articleType: String)
    fun showAnnouncementContent(content: String, articleType: String)
}
