/*
 * Builds topic feed requests with offset paging. createCall adds forum and paging fields to the
 * common parameters and passes them to a subclass's requestFeed. onLoadCompleted then stores the
 * next offset and the has-more flag from each response for the following call. Results are never
 * saved to the cache.
 */
package com.ss.android.caijing.breadfinance.topic.detail.feed

import android.content.Context
import com.bytedance.retrofit2.Call
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.home.feed.NewsFeedPageList

abstract class TopicFeedListLoader(
        context: Context,
        newsCategory: String,
        private val forumId: Long,
        private val forumName: String?
) : NewsFeedPageList(context, newsCategory) {

    private var offset: String = "0"

    override fun createCall(): Call<SimpleApiResponse<FeedListResponse>>? {
        val data = CommonRequestParams.getCommonParams(context) as MutableMap<String, String>
        data["forum_id"] = forumId.toString()
        // The forum id is sent under both forum_id and section_id; a null forum name is sent as an
        // empty string.
        data["section_id"] = forumId.toString()
        data["forum_name"] = forumName ?: ""
        // A refresh always restarts from "0"; otherwise the offset from the last completed load is
        // sent, and 20 items are requested each time.
        data["offset"] = if (isRefreshNeeded()) "0" else offset
        data["count"] = "20"
        return requestFeed(data)
    }

    /**
     * Issues the feed request with the prepared query parameters.
     */
    abstract fun requestFeed(query: Map<String, String>): Call<SimpleApiResponse<FeedListResponse>>?

    override fun checkHasMore(data: SimpleApiResponse<FeedListResponse>?): Boolean {
        return data?.data?.has_more ?: false
    }

    override fun shouldSaveToCache(): Boolean {
        return false
    }

    override fun onLoadCompleted(response: SimpleApiResponse<FeedListResponse>?, fromCache: Boolean) {
        super.onLoadCompleted(response, fromCache)
        hasMore = response?.data?.has_more ?: false
        // A null response or a missing offset resets paging to "0" and has-more to false, so the
        // next non-refresh load starts over.
        offset = response?.data?.offset ?: "0"
    }
}
