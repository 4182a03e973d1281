/*
 * Declares the one callback through which a digg status, keyed by its group id, reaches the view.
 */
package com.ss.android.caijing.breadfinance.videodetail.b

import com.bytedance.frameworks.base.mvp.MvpView
import com.ss.android.caijing.breadapi.response.newsdetail.ArticleDiggStatusResponse

interface VideoDetailView : MvpView {
    fun showDiggStatus(groupId: String, diggStatus: ArticleDiggStatusResponse)
}
