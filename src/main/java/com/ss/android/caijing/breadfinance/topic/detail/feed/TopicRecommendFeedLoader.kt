/*
 * Sends the topic feed query to the section articles endpoint of the service built for the finance
 * API prefix; paging and the other parameters come from the parent loader.
 */
package com.ss.android.caijing.breadfinance.topic.detail.feed

import android.content.Context
import com.bytedance.retrofit2.Call
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.ApiServiceFactory
import com.ss.android.caijing.breadapi.network.BreadApiService
import com.ss.android.caijing.breadapi.network.FinanceApiConstants
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse

class TopicRecommendFeedLoader(context: Context, newsCategory: String, forumId: Long, forumName: String?) : TopicFeedListLoader(context, newsCategory, forumId, forumName) {

    override fun requestFeed(query: Map<String, String>): Call<SimpleApiResponse<FeedListResponse>>? {
        // If createService returns null, the ?. chain returns null instead of a call.
        return ApiServiceFactory.createService(FinanceApiConstants.API_URL_PREFIX, BreadApiService::class.java)?.getSectionArticles(query)
    }
}
