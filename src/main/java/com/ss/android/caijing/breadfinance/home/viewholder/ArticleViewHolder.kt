/*
 * Binds one feed article into a list row: title, source, comment count, publish time and an
 * optional cover image. bind fills the text, sets hasCover from the cover URL list, then loads or
 * hides the cover. hasCover also drives the line limits. Title color follows read state, both on
 * bind and after a click.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.stock.imageloader.ImageLoader2

class ArticleViewHolder(itemView: View) : NewsFeedViewHolder(itemView) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val titleView = itemView.findViewById<View>(R.id.article_title) as TextView
    private val sourceView = itemView.findViewById<View>(R.id.article_source) as TextView
    private val commentCountView = itemView.findViewById<View>(R.id.article_comment_num) as TextView
    private val publishTimeView = itemView.findViewById<View>(R.id.article_publish_time) as TextView
    private val coverView = itemView.findViewById<View>(R.id.cover) as ImageView
    private var hasCover = false

    override fun bind(article: Article, position: Int) {
        // Every method here opens with the Robust redirect check: when PatchProxy reports support,
        // accessDispatch handles the call and the rest of the body is skipped.
        if (PatchProxy.isSupport(arrayOf<Any>(article, position), this, changeQuickRedirect, false, 3732, arrayOf(Article::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(article, position), this, changeQuickRedirect, false, 3732, arrayOf(Article::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        super.bind(article, position)
        coverView.visibility = View.VISIBLE
        titleView.text = article.title
        sourceView.text = article.source
        // A comment_count that is not a whole number falls back to 0, e.g. "12" shows 12, but
        // "1.2k" or "" shows 0.
        commentCountView.text = context.getString(R.string.home_feed_comment_count, article.comment_count.toIntOrNull() ?: 0)
        publishTimeView.text = article.format_time
        // loadCover and both max-line getters read this flag, so it must be set from the current
        // article first.
        hasCover = article.cover_url.isNotEmpty()

        // Read articles get the ignore color unless isNotChangeReadTextColor pins the color;
        // otherwise the normal title color is applied and the source turns grey.
        if (article.isRead && !article.isNotChangeReadTextColor) {
            applyIgnoreTextColor(titleView)
        } else {
            applyTitleTextColor(titleView)
            sourceView.setTextColor(ContextCompat.getColor(context, R.color.text_ignore_666666))
        }
        loadCover(article.cover_url)
    }

    override fun dealItemViewClickEvent(echoMode: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(echoMode), this, changeQuickRedirect, false, 3733, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(echoMode), this, changeQuickRedirect, false, 3733, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }
        super.dealItemViewClickEvent(echoMode)
        // After the base click handling, the title is dimmed as read, except in edit mode, on a
        // detail item, or when the color is pinned.
        article.takeIf { !it.isInEditMode && !it.isDetail && !it.isNotChangeReadTextColor }?.apply { applyIgnoreTextColor(titleView) }
    }

    /**
     * A cover leaves room for 3 lines of text, otherwise 2.
     */
    override fun getContentMaxLines() = if (hasCover) 3 else 2

    override fun getTextMaxLines() = if (hasCover) 3 else 2

    private fun loadCover(list: List<String>) {
        if (PatchProxy.isSupport(arrayOf<Any>(list), this, changeQuickRedirect, false, 3734, arrayOf(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(list), this, changeQuickRedirect, false, 3734, arrayOf(List::class.java), Void.TYPE)
            return
        }
        if (hasCover) {
            coverView.visibility = View.VISIBLE
            // list[0] is reached only when hasCover is true, that is, when the list is non-empty;
            // the first URL is the one shown.
            ImageLoader2.getInstance().displayWithPlaceholderFlag(list[0], R.drawable.bg_filled_img, coverView, true)
        } else {
            coverView.visibility = View.GONE
        }
    }

}
