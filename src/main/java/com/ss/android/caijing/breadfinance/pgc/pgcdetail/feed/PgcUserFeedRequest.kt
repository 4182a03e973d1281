/*
 * Concrete user-feed loader: PgcUserFeedBase builds the parameters and the cursor, and this class
 * only chooses the endpoint and the first offset.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail.feed

import android.content.Context
import com.bytedance.retrofit2.Call
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.ApiServiceFactory
import com.ss.android.caijing.breadapi.network.BreadApiService
import com.ss.android.caijing.breadapi.network.FinanceApiConstants
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse

class PgcUserFeedRequest(context: Context, newsCategory: String, userId: String) :
    PgcUserFeedBase(context, newsCategory, userId) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Creates a BreadApiService for FinanceApiConstants.API_URL_PREFIX and asks getVideoFeeds for
     * the call; if the factory returns null, no call is made and null is returned.
     */
    override fun requestFeed(apiParams: Map<String, String>): Call<SimpleApiResponse<FeedListResponse>>? {
        if (PatchProxy.isSupport(arrayOf(apiParams), this, patchRedirect, false, 5997, arrayOf<Class<*>>(MutableMap::class.java), Call::class.java)) return PatchProxy.accessDispatch(arrayOf(apiParams), this, patchRedirect, false, 5997, arrayOf<Class<*>>(MutableMap::class.java), Call::class.java) as Call<SimpleApiResponse<FeedListResponse>>?
        return ApiServiceFactory.createService(FinanceApiConstants.API_URL_PREFIX, BreadApiService::class.java)?.getVideoFeeds(apiParams)
    }

    /**
     * The first page, and any reset after a response without an offset, starts from offset "0".
     */
    override fun requestCache(): String = "0"
}
