/*
 * Presenter for the user feed: it reuses PgcFeedBase's item building and only swaps in
 * PgcUserFeedRequest as the loader.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail.feed

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageList

class PgcUserFeedStoreProvider(context: Context, userId: String) : PgcFeedBase(context, userId) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Each call builds a new PgcUserFeedRequest with category "pgc" and the presenter's userId,
     * unless PatchProxy provides a patched loader.
     */
    override fun createLoader(): PageList<SimpleApiResponse<FeedListResponse>, Article> {
        return if (PatchProxy.isSupport(arrayOf<Any?>(), this, patchRedirect, false, 5998, arrayOf<Class<*>>(), PageList::class.java)) PatchProxy.accessDispatch(arrayOf<Any?>(), this, patchRedirect, false, 5998, arrayOf<Class<*>>(), PageList::class.java) as PageList<SimpleApiResponse<FeedListResponse>, Article> else PgcUserFeedRequest(context, "pgc", userId)
    }

}
