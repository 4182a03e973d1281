/*
 * Builds the network call that fetches one page of recommended feed items for the news page list
 * this class extends. createCall adds two paging fields to the shared common request params and
 * hands them to the API service's getXiguaRecommend.
 */
package com.ss.android.caijing.breadfinance.home.feed

import android.content.Context
import com.bytedance.retrofit2.Call
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.ApiServiceFactory
import com.ss.android.caijing.breadapi.network.BreadApiService
import com.ss.android.caijing.breadapi.network.FinanceApiConstants
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadfinance.common.CommonRequestParams

class FeedListFetcher(context: Context, newsCategory: String): NewsFeedPageList(context, newsCategory) {
    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }

    override fun createCall(): Call<SimpleApiResponse<FeedListResponse>>? {
        if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 3632, arrayOf(), Call::class.java))
            return PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 3632, arrayOf(), Call::class.java) as Call<SimpleApiResponse<FeedListResponse>>?

        val isRefresh = isRefreshNeeded()
        val params = CommonRequestParams.getCommonParams(context)
        // go_top is "1" when isRefreshNeeded() reports a refresh and "0" otherwise, so a
        // pull-to-refresh and a load-more send different requests; count asks for 20 items per
        // page.
        params["go_top"] = if (isRefresh) "1" else "0"
        params["count"] = "20"

        // Evaluates to null if createService returns null, and no request is made in that case.
        return ApiServiceFactory.createService(FinanceApiConstants.API_URL_PREFIX, BreadApiService::class.java)?.getXiguaRecommend(params)
    }

}
