/*
 * Loader for a user's article pages. requestFeed sends the given map as-is to
 * BreadApiService.getArticleFeeds, and requestCache returns the fixed string "0", which differs
 * from the "0_0" that PgcAllFeedRequest returns.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail.feed

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.bytedance.retrofit2.Call
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.ApiServiceFactory
import com.ss.android.caijing.breadapi.network.BreadApiService
import com.ss.android.caijing.breadapi.network.FinanceApiConstants
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse

class PgcArticleFeedRequest(context: Context, newsCategory: String, userId: String) : PgcUserFeedBase(context, newsCategory, userId) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun requestFeed(map: Map<String, String>): Call<SimpleApiResponse<FeedListResponse>>? {
        return if (PatchProxy.isSupport(arrayOf<Any>(map), this, changeQuickRedirect, false, 5983, arrayOf<Class<*>>(MutableMap::class.java), Call::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any>(map), this, changeQuickRedirect, false, 5983, arrayOf<Class<*>>(MutableMap::class.java), Call::class.java) as Call<SimpleApiResponse<FeedListResponse>>?
        } else {
            // A service is requested from ApiServiceFactory on each call. If createService returns
            // null, the safe call makes requestFeed return null instead of a Call.
            ApiServiceFactory.createService(FinanceApiConstants.API_URL_PREFIX, BreadApiService::class.java)?.getArticleFeeds(map)
        }
    }

    /**
     * Constant for every instance, whatever category or user id was given to the constructor.
     */
    override fun requestCache(): String {
        return "0"
    }
}
