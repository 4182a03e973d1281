/*
 * Supplies the empty-state row for the column feed. It reports a fixed view type of 1 and inflates
 * the no-content layout into a NoContentViewHolder, which binds nothing.
 */
package com.ss.android.caijing.breadfinance.column.detail.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder

/**
 * Placeholder item shown when the column feed has no articles.
 */
class NoContentItem(article: Article?) : BaseItem<Article>(article) {
    companion object {}

    override fun getViewType(): Int {
        // The same constant for every instance, whatever article, possibly null, it was given.
        return 1
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because the list attaches the returned view to its parent itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_pgc_user_detail_feed_no_content, parent, false)
        return NoContentViewHolder(itemView)
    }
}
