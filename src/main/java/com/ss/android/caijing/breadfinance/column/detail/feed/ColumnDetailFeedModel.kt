/*
 * Page list for a column's article feed, built on NewsFeedPageList. createCall builds each request
 * from the common parameters plus the column id, name, page size and an offset. onLoadCompleted
 * lets the base handle the response first, then takes has_more and the next offset from the
 * response data; the following createCall sends that offset back. A refresh always asks for offset
 * 0.
 */
package com.ss.android.caijing.breadfinance.column.detail.feed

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
import com.ss.android.caijing.breadfinance.home.feed.NewsFeedPageList

class ColumnDetailFeedModel(context: Context, newsCategory: String, private val forumId: Long, private val forumName: String?) : NewsFeedPageList(context, newsCategory) {

    /**
     * Server-supplied offset token, kept as a string and sent back unchanged; starts at "0".
     */
    private var offset: String = "0"

    override fun createCall(): Call<SimpleApiResponse<FeedListResponse>>? {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect2, false, 2226, arrayOf<Class<*>>(), Call::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, patchRedirect2, false, 2226, arrayOf<Class<*>>(), Call::class.java) as Call<SimpleApiResponse<FeedListResponse>>?
        }
        val params = CommonRequestParams.getCommonParams(context) as MutableMap<String, String>

        // forumId fills both sub_column_id and section_id, and a null forumName is sent as an
        // empty string.
        params.put("sub_column_id", forumId.toString())
        params.put("section_id", forumId.toString())
        params.put("forum_name", forumName ?: "")
        // A refresh ignores the stored offset and asks from the start; a load-more reuses the
        // offset from the last completed load.
        params.put("offset", if (isRefreshNeeded()) "0" else offset)
        params.put("count", "10")

        val breadApiService = ApiServiceFactory.createService(FinanceApiConstants.API_URL_PREFIX, BreadApiService::class.java)
        // Returns null when createService yields no service.
        return breadApiService?.getSubColumnArticles(params)

    }

    override fun checkHasMore(response: SimpleApiResponse<FeedListResponse>?): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(response), this, patchRedirect2, false, 2227, arrayOf<Class<*>>(SimpleApiResponse::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(response), this, patchRedirect2, false, 2227, arrayOf<Class<*>>(SimpleApiResponse::class.java), Boolean::class.java) as Boolean
        }
        // False when the response or its data is null.
        return response?.data?.has_more ?: false
    }

    override fun onLoadCompleted(response: SimpleApiResponse<FeedListResponse>?, fromCache: Boolean) {
        // The patch dispatcher receives the boolean argument boxed as a byte
        if (PatchProxy.isSupport(arrayOf<Any?>(response, (if (fromCache) 1 else 0).toByte()), this, patchRedirect2, false, 2228, arrayOf<Class<*>>(SimpleApiResponse::class.java, Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(response, (if (fromCache) 1 else 0).toByte()), this, patchRedirect2, false, 2228, arrayOf<Class<*>>(SimpleApiResponse::class.java, Boolean::class.java), Void.TYPE)
            return
        }
        super.onLoadCompleted(response, fromCache)
        // Set after super.onLoadCompleted so these values win over anything the base assigns; a
        // missing response or data resets the offset to "0" and hasMore to false.
        hasMore = response?.data?.has_more ?: false
        offset = response?.data?.offset ?: "0"

    }

    override fun shouldSaveToCache(): Boolean {
        return false
    }

    companion object {
        @JvmField
        var patchRedirect2: ChangeQuickRedirect? = null
    }
}
