/*
 * Presenter base that turns each loaded page of Article objects into list items for a user's feed.
 * Subclasses only supply the loader through createLoader, and this class decides how every page is
 * shown. A non-empty page is tagged with the PGC entry source before each article is wrapped. An
 * empty page becomes a single no-content placeholder.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail.feed

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.pagelist.PageListView
import com.ss.android.caijing.breadfinance.feed.pagelist.BasePageListPresenter
import com.ss.android.caijing.breadfinance.home.view.ArticleItem
import com.ss.android.caijing.breadfinance.utils.EnterFrom

abstract class PgcFeedBase(context: Context, val userId: String) : BasePageListPresenter<PageListView, SimpleApiResponse<FeedListResponse>, Article>(context) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun buildItems(forceRefresh: Boolean, list: List<Article>): List<BaseItem<*>> {
        // When PatchProxy reports a patch for this method, the patched version runs and its result
        // is returned instead of the body below.
        if (PatchProxy.isSupport(arrayOf((if (forceRefresh) 1 else 0).toByte(), list), this, patchRedirect, false, 5996, arrayOf<Class<*>>(Boolean::class.java, MutableList::class.java), List::class.java)) {
            return PatchProxy.accessDispatch(arrayOf((if (forceRefresh) 1 else 0).toByte(), list), this, patchRedirect, false, 5996, arrayOf<Class<*>>(Boolean::class.java, MutableList::class.java), List::class.java) as List<BaseItem<*>>
        }
        // Example: a page of 0 articles yields one NoContentItem, and a page of 3 articles yields
        // 3 ArticleItems in the same order.
        return if (list.isEmpty()) {
            listOf(NoContentItem(null))
        } else {
            // The articles are changed in place, so the enter_from mark stays on the objects the
            // caller passed in.
            list.forEach {
                it.setEnter_from(EnterFrom.PGC)
            }
            list.map {
                ArticleItem(it)
            }
        }
    }
}
