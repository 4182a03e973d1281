/*
 * Turns a page of topic articles into list items for a paged feed presenter, and leaves building
 * the loader to subclasses through createLoader. The forum id and name are held here and exposed
 * through getters, so a subclass can pass them to the loader it builds.
 */
package com.ss.android.caijing.breadfinance.topic.detail.feed

import android.content.Context
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.feed.pagelist.BasePageListPresenter
import com.ss.android.caijing.breadfinance.feed.pagelist.PageListView
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadfinance.home.view.ArticleItem
import com.ss.android.caijing.breadfinance.utils.EnterFrom

abstract class TopicArticleConverter(context: Context,
                                     private val forumId: Long,
                                     private val forumName: String?) : BasePageListPresenter<PageListView, SimpleApiResponse<FeedListResponse>, Article>(context) {
    fun getForumId() = forumId
    fun getForumName() = forumName

    override fun buildItems(refresh: Boolean, modelList: List<Article>): List<BaseItem<*>> {
        return when {
            // An empty page yields a single placeholder item instead of an empty list, so the feed
            // shows a no-content row.
            modelList.isEmpty() -> listOf(TopicEmptyItem(null))
            else -> {
                // Tags each article in place before wrapping it; the list this map returns is
                // discarded, and only the assignment matters.
                modelList.map { it.enter_from = EnterFrom.TOPIC_DETAIL }
                modelList.map { ArticleItem(it) }
            }
        }
    }
}
