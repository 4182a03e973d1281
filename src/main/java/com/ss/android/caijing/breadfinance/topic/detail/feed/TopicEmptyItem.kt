/*
 * Placeholder list item shown when a topic feed page has no articles; it carries no article and
 * inflates a no-content layout into a plain holder.
 */
package com.ss.android.caijing.breadfinance.topic.detail.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder

class TopicEmptyItem(article: Article?) : BaseItem<Article>(article) {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pgc_user_detail_feed_no_content, parent, false)
        return TopicEmptyViewHolder(view)
    }

    /**
     * The fixed view type 1 identifies this row to the adapter when it picks a holder.
     */
    override fun getViewType() = 1

    companion object
}
