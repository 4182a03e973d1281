/*
 * Presenter for the home news feed. It hands loading to a NewsFeedPageList for the "news" category
 * and wraps each loaded Article as an ArticleItem for display. onRefresh only clears the
 * refreshing state on PageRefresher.
 */
package com.ss.android.caijing.breadfinance.home.feed

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadfinance.feed.pagelist.BasePageListPresenter
import com.ss.android.caijing.breadfinance.feed.pagelist.PageListView
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageList
import com.ss.android.caijing.breadfinance.home.view.ArticleItem

/**
 * 首页新闻
 */
open class HomeNewsPageList(ctx: Context) : BasePageListPresenter<PageListView, SimpleApiResponse<FeedListResponse>, Article>(ctx) {

    /**
     * loadMore doesn't change the result: there is one ArticleItem per Article in modelList order,
     * and empty input gives an empty list. The flag reaches PatchProxy as a byte, 1 or 0.
     */
    override fun buildItems(loadMore : Boolean, modelList: List<Article>): List<BaseItem<*>> {
        if(PatchProxy.isSupport(arrayOf<Any?>((if (loadMore) 1 else 0).toByte(), modelList), this, patchRedirect8, false, 3618, arrayOf<Class<*>>(Boolean::class.java, List::class.java), List::class.java)){
            return PatchProxy.accessDispatch(arrayOf<Any?>((if (loadMore) 1 else 0).toByte(), modelList), this, patchRedirect8, false, 3618, arrayOf<Class<*>>(Boolean::class.java, List::class.java), List::class.java) as List<ArticleItem>

        }
        val list  = ArrayList<ArticleItem>(modelList.size)
        modelList.forEach {
            list.add(ArticleItem(it))
        }
        return list
    }

    override fun createLoader(): PageList<SimpleApiResponse<FeedListResponse>, Article> {
        if(PatchProxy.isSupport(arrayOf<Any?>(), this, patchRedirect8, false, 3619, arrayOf<Class<*>>(), PageList::class.java)){
            return PatchProxy.accessDispatch(arrayOf<Any?>(), this, patchRedirect8, false, 3619, arrayOf<Class<*>>(), PageList::class.java) as PageList<SimpleApiResponse<FeedListResponse>, Article>

        }
        // A new loader is made on each call. Its category string keys its Realm cache and is
        // copied onto every Article it loads.
        return NewsFeedPageList(context, "news")
    }

    fun onRefresh() {
        if(PatchProxy.isSupport(arrayOf<Any?>(), this, patchRedirect8, false, 3620, arrayOf<Class<*>>(), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, patchRedirect8, false, 3620, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        PageRefresher.setRefreshing(false)
    }

    companion object {
        @JvmField
        var patchRedirect8: ChangeQuickRedirect? = null
    }
}
