/*
 * Turns a page of video Articles into one VideoFeedItem each, first tagging every article with the
 * VIDEO entry source. It also supplies a FeedListFetcher loader for the "video" feed. Each method
 * first asks PatchProxy whether a patch is registered under its id; if so, it returns the patch's
 * result instead.
 */
package com.ss.android.caijing.breadfinance.home.feed

import android.content.Context

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.pagelist.BasePageListPresenter
import com.ss.android.caijing.breadfinance.feed.pagelist.PageListView
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageList
import com.ss.android.caijing.breadfinance.home.view.VideoFeedItem
import com.ss.android.caijing.breadfinance.utils.EnterFrom

class HomeVideoFeedPresenter(context: Context) : BasePageListPresenter<PageListView, SimpleApiResponse<FeedListResponse>, Article>(context) {
    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun buildItems(isRefresh: Boolean, modelList: List<Article>): List<BaseItem<*>> {
        return if (!PatchProxy.isSupport(arrayOf((if (isRefresh) 1 else 0).toByte(), modelList), this, patchRedirect, false, 3660, arrayOf(Boolean::class.java, MutableList::class.java), List::class.java)) {
            // Mutates each Article in place; the list from this map is discarded, and only the
            // next map's result is returned.
            modelList.map { it.enter_from = EnterFrom.VIDEO }
            // The output keeps the input's order and size, with no header or divider items,
            // whatever the value of isRefresh.
            modelList.map { VideoFeedItem(it) }
        } else {
            PatchProxy.accessDispatch(arrayOf((if (isRefresh) 1 else 0).toByte(), modelList), this, patchRedirect, false, 3660, arrayOf(Boolean::class.java, MutableList::class.java), List::class.java) as List<BaseItem<*>>
        }
    }

    override fun createLoader(): PageList<SimpleApiResponse<FeedListResponse>, Article> {
        return if (!PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 3661, arrayOf<Class<*>>(), PageList::class.java)) {
            FeedListFetcher(context, "video")
        } else {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 3661, arrayOf<Class<*>>(), PageList::class.java) as PageList<SimpleApiResponse<FeedListResponse>, Article>
        }
    }
}
