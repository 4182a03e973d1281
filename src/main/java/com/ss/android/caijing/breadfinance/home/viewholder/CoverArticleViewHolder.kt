/*
 * Shows a feed article's title and, when it has one, a single cover image. bind sets the title,
 * chooses the read or normal title color, records whether any cover URL exists, and only then
 * shows or hides the cover group. When a click opens the article, the title turns to the read
 * color. That does not happen in edit mode, in a detail view, or when the article is marked to
 * keep its color.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.support.constraint.Group
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.stock.imageloader.ImageLoader2

class CoverArticleViewHolder(itemView: View) : NewsFeedViewHolder(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.article_title)
    private val coverGroup: Group = itemView.findViewById(R.id.group_cover)
    private val coverImage: ImageView = itemView.findViewById(R.id.cover)
    private var hasCover = false

    override fun bind(article: Article, position: Int) {
        super.bind(article, position)
        coverGroup.visibility = View.VISIBLE
        titleView.text = article.title
        // This flag must be set before bindCover runs, because bindCover checks it instead of the
        // list.
        hasCover = article.cover_url.isNotEmpty()
        if (article.isRead && !article.isNotChangeReadTextColor) {
            applyIgnoreTextColor(titleView)
        } else {
            applyTitleTextColor(titleView)
        }
        bindCover(article.cover_url)
    }

    override fun dealItemViewClickEvent(isFromClick: Boolean) {
        super.dealItemViewClickEvent(isFromClick)
        article.run {
            if (!isInEditMode && !isDetail() && !isNotChangeReadTextColor) {
                applyIgnoreTextColor(titleView)
            }
        }
    }

    private fun bindCover(coverList: List<String>) {
        if (hasCover) {
            coverGroup.visibility = View.VISIBLE
            // Only the first URL is loaded. hasCover guarantees the list is non-empty here.
            ImageLoader2.getInstance().displayWithPlaceholderFlag(coverList[0], R.drawable.bg_filled_img, coverImage, true)

        } else {
            coverGroup.visibility = View.GONE
        }
    }

}
