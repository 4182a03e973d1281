/*
 * Concrete topic article converter whose loader requests section articles under the news category
 * "topic", using the forum id and name taken from the base class.
 */
package com.ss.android.caijing.breadfinance.topic.detail.feed

import android.content.Context
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageList

class TopicFeedDataSourceFactory(
        context: Context,
        forumId: Long,
        forumName: String?
) : TopicArticleConverter(context, forumId, forumName) {

    override fun createLoader(): PageList<SimpleApiResponse<FeedListResponse>, Article> {
        // Each call builds a new loader, which starts with offset "0".
        return TopicRecommendFeedLoader(context, "topic", getForumId(), getForumName())
    }
}
