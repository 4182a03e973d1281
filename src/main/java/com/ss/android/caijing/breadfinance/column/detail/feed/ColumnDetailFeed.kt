/*
 * Loads a column's articles page by page and turns each page into list rows. createLoader returns
 * a fresh ColumnDetailFeedModel for the "column" type, this column's id and its optional extra.
 * buildItems takes the loaded articles, tags each one with the column-detail entry source and
 * wraps it in an ArticleItem. When the list is empty, it returns one NoContentItem instead.
 */
package com.ss.android.caijing.breadfinance.column.detail.feed

import com.ss.android.caijing.breadfinance.feed.pagelist.PageListView
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import android.content.Context
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadfinance.feed.pagelist.BasePageListPresenter
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageList
import com.ss.android.caijing.breadfinance.home.view.ArticleItem
import com.ss.android.caijing.breadfinance.utils.EnterFrom

class ColumnDetailFeed(context: Context, private val columnId: Long, private val columnExtra: String?) : BasePageListPresenter<PageListView, SimpleApiResponse<FeedListResponse>, Article>(context) {

    override fun buildItems(refresh: Boolean, modelList: MutableList<Article>): MutableList<BaseItem<*>> {
        // Reads as "the list is not empty". The refresh flag is never consulted, so refresh and
        // later pages are built the same way.
        if (true != modelList.isEmpty()) {
            val iterator: Iterator<Article> = (modelList as Iterable<Article>).iterator()

            while (iterator.hasNext()) {
                val it = iterator.next() as Article
                val enterFrom: EnterFrom = EnterFrom.COLUMN_DETAIL
                // Mutates the caller's Article objects in place before wrapping, so each
                // ArticleItem holds an already tagged article.
                it.setEnter_from(enterFrom)
            }

            val collectionSize: Int = modelList.size
            // Presized to one item per article, kept in input order; for example, 3 articles give
            // 3 ArticleItems.
            val destination: MutableCollection<ArticleItem> = ArrayList(collectionSize)
            val itemIterator: Iterator<*> = (modelList as Iterable<*>).iterator()

            while (itemIterator.hasNext()) {
                val item = itemIterator.next() as Article
                val element = ArticleItem(item)
                destination.add(element)
            }

            // The ArrayList of ArticleItem is handed back as the base-item list the caller
            // expects.
            return destination as MutableList<BaseItem<*>>
        } else {
            // An empty feed shows a single placeholder item
            val modelList: MutableList<BaseItem<*>> = mutableListOf(NoContentItem(null))
            return modelList
        }
    }

    override fun createLoader(): PageList<SimpleApiResponse<FeedListResponse>, Article> {
        return ColumnDetailFeedModel(context, "column", columnId, columnExtra) as PageList<SimpleApiResponse<FeedListResponse>, Article>
    }
}
