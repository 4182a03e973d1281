/*
 * Callbacks through which the presenter delivers loaded topic detail or an error message.
 */
package com.ss.android.caijing.breadfinance.topic.detail

import com.bytedance.frameworks.base.mvp.MvpView
import com.ss.android.caijing.breadapi.response.topic.TopicDetailResponse

interface TopicDetailView : MvpView {
    fun showTopicDetail(topicDetail: TopicDetailResponse)

    fun showError(errorMessage: String)
}
