/*
 * Supplies the favorites feed to the HomeNewsPageList machinery: createLoader builds a
 * FavoritePageList for the category and keeps it, and buildItems turns each loaded page of Article
 * objects into ArticleItem rows marked as entered from favorites. setPagingPaused and
 * clearFavorites forward to that same kept loader, so createLoader has to run before either is
 * called. Each method first checks the companion redirect; when it is set and PatchProxy.isSupport
 * accepts the call, PatchProxy.accessDispatch handles it and the body below is skipped.
 */
package com.ss.android.caijing.breadfinance.profile.favorite.feed

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageList
import com.ss.android.caijing.breadfinance.home.feed.HomeNewsPageList
import com.ss.android.caijing.breadfinance.home.view.ArticleItem
import com.ss.android.caijing.breadfinance.utils.EnterFrom

class FavoriteFeedProvider(context: Context, private val newsCategory: String) : HomeNewsPageList(context) {
    companion object {
        /**
         * Shared by every instance of the class; while it is null, each method runs its own body.
         */
        var redirect: ChangeQuickRedirect? = null
    }

    /**
     * Assigned only in createLoader(). setPagingPaused and clearFavorites throw
     * UninitializedPropertyAccessException if called before the loader exists.
     */
    private lateinit var favoritePageList: FavoritePageList

    override fun createLoader(): PageList<SimpleApiResponse<FeedListResponse>, Article> {
        val patch = redirect
        if (patch != null && PatchProxy.isSupport(emptyArray(), this, patch, false, 6098, emptyArray<Class<*>>(), PageList::class.java)) {
            return PatchProxy.accessDispatch(emptyArray(), this, patch, false, 6098, emptyArray<Class<*>>(), PageList::class.java) as PageList<SimpleApiResponse<FeedListResponse>, Article>
        }
        // The instance is kept so setPagingPaused and clearFavorites reach the same loader the base
        // class pages with.
        favoritePageList = FavoritePageList(context, newsCategory)
        return favoritePageList
    }

    /**
     * Forwarded to the loader, which disables itself while paused is true.
     */
    fun setPagingPaused(paused: Boolean) {
        val patch = redirect
        if (patch != null && PatchProxy.isSupport(arrayOf<Any>((if (paused) 1 else 0).toByte()), this, patch, false, 6099, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (paused) 1 else 0).toByte()), this, patch, false, 6099, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }
        favoritePageList.setPagingPaused(paused)
    }

    fun clearFavorites() {
        val patch = redirect
        if (patch != null && PatchProxy.isSupport(emptyArray(), this, patch, false, 6100, emptyArray<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, patch, false, 6100, emptyArray<Class<*>>(), Void.TYPE)
            return
        }
        // reload() empties the loader's items, sets its min time to "0" and calls fetch(true), so
        // the favorites list is rebuilt rather than appended to.
        favoritePageList.reload()
    }

    /**
     * isFirstPage is not read: every page is mapped the same way, and an empty modelList gives an
     * empty result.
     */
    override fun buildItems(isFirstPage: Boolean, modelList: List<Article>): List<ArticleItem> {
        val patch = redirect
        if (patch != null && PatchProxy.isSupport(arrayOf<Any>((if (isFirstPage) 1 else 0).toByte(), modelList), this, patch, false, 6101, arrayOf(Boolean::class.java, List::class.java), List::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>((if (isFirstPage) 1 else 0).toByte(), modelList), this, patch, false, 6101, arrayOf(Boolean::class.java, List::class.java), List::class.java) as List<ArticleItem>
        }
        // The Article objects themselves are changed, so anyone else holding the same list sees
        // the new enter_from value.
        for (article in modelList) {
            article.enter_from = EnterFrom.FAVORITE
        }
        // One ArticleItem per article in the same order; for example three articles give three
        // items.
        return modelList.map { ArticleItem(it) }
    }
}
