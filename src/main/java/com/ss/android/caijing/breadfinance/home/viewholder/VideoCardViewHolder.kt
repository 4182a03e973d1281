/*
 * Binds a video article card: it shows the title, a compactly formatted play count and the first
 * cover image. A tap sends main_lesson_click with the card's one-based position and title, then
 * opens the video detail screen for that article.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.videodetail.VideoDetailActivity
import com.ss.android.caijing.stock.imageloader.ImageLoader2

class VideoCardViewHolder(view: View) : ItemViewHolder(view) {
    private val nameView = view.findViewById<View>(R.id.card_name) as TextView
    private val readCountView = view.findViewById<View>(R.id.card_read) as TextView
    private val coverView = view.findViewById<View>(R.id.bg_card) as ImageView

    fun bindArticle(article: Article, position: Int) {
        nameView.text = article.title
        readCountView.text = context.getString(
            R.string.feed_video_watch_count,
            AmountFormatter.formatCompact(article.play_count.toFloat())
        )
        // getOrNull(0) passes null when the article has no cover URLs instead of throwing.
        ImageLoader2.getInstance().display(article.cover_url.getOrNull(0), coverView)
        // The listener is set again on every bind, so the article and position it captures always
        // match the current data.
        itemView.setOnClickListener {
            // position is zero-based, so the first card is reported as position 1.
            trackClick(article.title, position + 1)
            context.startActivity(VideoDetailActivity.createIntent(context, article.video_id, article.group_id, article))
        }
    }

    private fun trackClick(title: String, position: Int) {
        DeviceIdUtils.run {
            sendEvent(
                "main_lesson_click",
                "position" to position.toString(),
                "name" to title
            )
        }
    }
}
