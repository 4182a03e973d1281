/*
 * View contract that receives a loaded TopicListResponse, in addition to the MessageView members.
 */
package com.ss.android.caijing.breadfinance.topic.list2

import com.ss.android.caijing.breadapi.response.topic.TopicListResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface TopicListView : MessageView {
    fun onTopicListLoaded(response: TopicListResponse)
}
