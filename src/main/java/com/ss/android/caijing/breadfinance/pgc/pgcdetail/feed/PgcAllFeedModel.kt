/*
 * Page-list model whose loader is a PgcAllFeedRequest for the category "pgc" and the user id given
 * at construction. createLoader consults PatchProxy first; otherwise it builds a fresh request on
 * every call, passing along the context and userId that the model inherits from PgcFeedBase.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail.feed

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageList

class PgcAllFeedModel(context: Context, userId: String) : PgcFeedBase(context, userId) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createLoader(): PageList<SimpleApiResponse<FeedListResponse>, Article> {
        return if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5982, arrayOfNulls<Class<*>>(0), PageList::class.java)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5982, arrayOfNulls<Class<*>>(0), PageList::class.java) as PageList<SimpleApiResponse<FeedListResponse>, Article>
        } else {
            // Each call returns a new request object, so callers that need to keep paging state
            // must hold on to the instance they get.
            PgcAllFeedRequest(context, "pgc", userId)
        }
    }
}
