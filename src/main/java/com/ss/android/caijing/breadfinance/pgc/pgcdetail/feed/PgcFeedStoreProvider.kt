/*
 * Supplies the PGC feed presenter with its loader: the item building comes from PgcFeedBase, and
 * this class only picks the request type.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail.feed

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageList

class PgcFeedStoreProvider(context: Context, userId: String) : PgcFeedBase(context, userId) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Builds a fresh PgcArticleFeedRequest with category "pgc" and this presenter's userId, unless
     * PatchProxy supplies a patched loader.
     */
    public override fun createLoader(): PageList<SimpleApiResponse<FeedListResponse>, Article> {
        return if (PatchProxy.isSupport(emptyArray<Any?>(), this, patchRedirect, false, 5984, arrayOf<Class<*>>(), PageList::class.java)) PatchProxy.accessDispatch(emptyArray<Any?>(), this, patchRedirect, false, 5984, arrayOf<Class<*>>(), PageList::class.java) as PageList<SimpleApiResponse<FeedListResponse>, Article> else PgcArticleFeedRequest(context, "pgc", userId)
    }
}
