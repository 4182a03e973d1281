/*
 * Pages through the favorites feed using NewsFeedPageList's loading and keeps the mintime value
 * from the last non-empty page. shouldSaveToCache returns false, so these pages are never written
 * to the cache. requestCache returns the current minTime string, and setMinTime lets a caller seed
 * or reset it.
 */
package com.ss.android.caijing.breadfinance.profile.favorite.feed

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadfinance.home.feed.NewsFeedPageList

open class FavoriteFeedLoader(
        context: Context, newsCategory: String) : NewsFeedPageList(context, newsCategory) {

    /**
     * Starts at "0" and changes only through setMinTime or a response with a non-empty list.
     */
    private var minTime = "0"

    fun setMinTime(time: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(time), this, patchRedirect, false, 6089, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(time), this, patchRedirect, false, 6089, arrayOf(String::class.java), Void.TYPE)
        } else minTime = time
    }

    fun requestCache(): String {
        return minTime
    }

    override fun shouldSaveToCache(): Boolean {
        return false
    }

    override fun onResponse(call: Call<SimpleApiResponse<FeedListResponse>>?, response: v<SimpleApiResponse<FeedListResponse>>) {
        if (PatchProxy.isSupport(arrayOf<Any?>(call, response), this, patchRedirect, false, 6090, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(call, response), this, patchRedirect, false, 6090, arrayOf(Call::class.java, v::class.java), Void.TYPE)
        } else {
            // super.onResponse runs first, so the base list handles the page before minTime
            // changes.
            super.onResponse(call, response)
            // An empty page leaves minTime as it was, so the next request sends the same value
            // again.
            if (!response.e().data.list.isEmpty()) {
                minTime = response.e().data.mintime
            }
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
