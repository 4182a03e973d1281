/*
 * Builds each favorites page request and lets a caller pause paging or start the list over.
 * createCall combines the common request params with a page size of 10 and the min time from
 * requestCache(), then asks BreadApiService for the favorite list. setPagingPaused switches the
 * loader's enabled state, and reload clears what was loaded and fetches again. As in the provider,
 * a set redirect that accepts the call makes each method hand it to PatchProxy instead of running
 * its body.
 */
package com.ss.android.caijing.breadfinance.profile.favorite.feed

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

/**
 * Paging loader for the favorites feed. createCall builds each page request, and setPagingPaused
 * blocks paging while it is paused.
 */
class FavoritePageList(context: Context, newsCategory: String) : FavoriteFeedLoader(context, newsCategory) {
    companion object {
        var redirect: ChangeQuickRedirect? = null
    }

    /**
     * Written only by setPagingPaused, which reads it right away to decide hasMore and the enabled
     * state.
     */
    private var pagingPaused: Boolean = false

    override fun createCall(): Call<SimpleApiResponse<FeedListResponse>>? {
        val patch = redirect
        if (patch != null && PatchProxy.isSupport(emptyArray(), this, patch, false, 6095, emptyArray<Class<*>>(), Call::class.java)) {
            return PatchProxy.accessDispatch(emptyArray(), this, patch, false, 6095, emptyArray<Class<*>>(), Call::class.java) as Call<SimpleApiResponse<FeedListResponse>>
        }
        // Runs before the params are built, so every request made here starts with no refresh
        // delay.
        refreshDelay = 0L
        val args = CommonRequestParams.getCommonParams(context) as MutableMap<String, String>
        args["limit"] = "10"
        args["mintime"] = requestCache()
        // Because of the safe call, this returns null when createService yields null, and no
        // request is made.
        return ApiServiceFactory.createService(FinanceApiConstants.API_URL_PREFIX, BreadApiService::class.java)?.getFavoriteList(args)
    }

    fun setPagingPaused(paused: Boolean) {
        val patch = redirect
        if (patch != null && PatchProxy.isSupport(arrayOf<Any>((if (paused) 1 else 0).toByte()), this, patch, false, 6096, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (paused) 1 else 0).toByte()), this, patch, false, 6096, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }
        pagingPaused = paused
        // Resuming sets hasMore again so paging can continue after the pause.
        if (!pagingPaused) {
            hasMore = true
        }
        // Pausing leaves hasMore as it was and only disables the loader; for example, true then
        // false ends with hasMore true and the loader enabled.
        setEnabled(!pagingPaused)
    }

    fun reload() {
        val patch = redirect
        if (patch != null && PatchProxy.isSupport(emptyArray(), this, patch, false, 6097, emptyArray<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, patch, false, 6097, emptyArray<Class<*>>(), Void.TYPE)
            return
        }
        // The items are cleared and the min time set before fetch(true), so the new fetch starts
        // from an empty list with that min time already in place.
        items.clear()
        setMinTime("0")
        fetch(true)
    }
}
