/*
 * Loads hot topic articles page by page. requestFeed takes the query map it is given and sends it
 * to the getHotForumArticles endpoint. TopicHotFeedModel creates this class as its PageList
 * loader, with the category "topic".
 */
package com.ss.android.caijing.breadfinance.topic.detail.feed

import android.content.Context
import com.bytedance.retrofit2.Call
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.ApiServiceFactory
import com.ss.android.caijing.breadapi.network.BreadApiService
import com.ss.android.caijing.breadapi.network.FinanceApiConstants
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse

class TopicHotFeedApi(context: Context, newsCategory: String, forumId: Long, forumName: String?) : TopicFeedListLoader(context, newsCategory, forumId, forumName) {
    override fun requestFeed(query: Map<String, String>): Call<SimpleApiResponse<FeedListResponse>>? {
        if (PatchProxy.isSupport(arrayOf(query), this, changeQuickRedirect, false, 7565, arrayOf(Map::class.java), Call::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(query), this, changeQuickRedirect, false, 7565, arrayOf(Map::class.java), Call::class.java) as Call<SimpleApiResponse<FeedListResponse>>?
        }
        // If createService returns null, the safe call makes requestFeed return null instead of a
        // Call, so whoever issues the request must handle that case.
        return ApiServiceFactory.createService(FinanceApiConstants.API_URL_PREFIX, BreadApiService::class.java)?.getHotForumArticles(query)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
