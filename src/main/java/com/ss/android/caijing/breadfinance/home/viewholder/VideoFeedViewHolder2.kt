/*
 * Shows a video article that plays inline, with optional source, comment count and publish time
 * labels and a top margin in the video channel. bind records the video and group ids and delegates
 * cover, duration and media view setup to VideoFeedHelper. It also wires poster and play button
 * taps, which toggle selection in edit mode. Outside edit mode an item click runs the parent's
 * click handling, then opens VideoDetailActivity with the stored ids.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.utils.EnterFrom
import com.ss.android.caijing.breadfinance.videodetail.VideoDetailActivity
import com.ss.android.caijing.breadfinance.videoshop.VideoFeedHelper
import com.ss.android.videoshop.mediaview.SimpleMediaView
import org.jetbrains.anko.dip

open class VideoFeedViewHolder2(itemView: View) : NewsFeedViewHolder(itemView) {
    private val videoView: SimpleMediaView = itemView.findViewById(R.id.video_view)
    private val playButton: ImageView = itemView.findViewById(R.id.iv_play)
    private val durationText: TextView = itemView.findViewById(R.id.tv_video_duration)
    private val posterView: ImageView = itemView.findViewById(R.id.iv_video_poster)
    /**
     * These three labels use a safe cast. A layout without the id, or with a non-TextView under
     * it, yields null, and that label's update is skipped.
     */
    private val sourceText: TextView? = itemView.findViewById<View>(R.id.article_source) as? TextView
    val commentCountText: TextView? = itemView.findViewById<View>(R.id.article_comment_num) as? TextView
    private val publishTimeText: TextView? = itemView.findViewById<View>(R.id.article_publish_time) as? TextView
    private var videoId: String = ""
    private var groupId: String = ""

    override fun bind(article: Article, position: Int) {
        super.bind(article, position)
        groupId = article.group_id
        videoId = article.video_id
        contentView.text = article.title
        // Stored one-based, so adapter position 0 becomes 1.
        article.positionInRV = position + 1
        sourceText?.text = article.source
        // A comment_count that is not a plain integer shows as 0. For example, "12" gives 12,
        // while "" or "1.2k" gives 0.
        commentCountText?.text = context.getString(R.string.home_feed_comment_count, article.comment_count.toIntOrNull() ?: 0)
        publishTimeText?.text = article.format_time
        VideoFeedHelper.bindCoverAndDuration(article, posterView, durationText)
        VideoFeedHelper.bindMediaView(article, videoView, 100)
        initContentView(article.title)
        if (article.isInEditMode) {
            videoView.j()
        }

        posterView.setOnClickListener {
            if (!article.isInEditMode) {
                // The tap forwards the command only when i() returns false.
                if (!videoView.i()) {
                    // forward layer command 207 to the media view's layer
                    videoView.a(3)?.a(com.ss.android.videoshop.b.a_2(207))
                }
            } else {
                toggleSelected()
            }
        }

        playButton.setOnClickListener {
            if (!article.isInEditMode) {
                videoView.g()
            } else {
                toggleSelected()
            }
        }

        applyTopMargin(position)
    }

    override fun dealItemViewClickEvent(isFromClick: Boolean) {
        // In edit mode the click only toggles selection and skips the parent's handling and
        // navigation.
        if (article.isInEditMode) {
            toggleSelected()
            return
        }
        super.dealItemViewClickEvent(isFromClick)
        videoView.j()
        // Uses the ids saved by the most recent bind.
        val videoIntent = VideoDetailActivity.createIntent(context, videoId, groupId, article, isFromClick)
        context.startActivity(videoIntent)
    }

    // In the video channel only the first item gets a top margin
    private fun applyTopMargin(position: Int) {
        // Outside the video channel the margin is left as it was.
        if (article.enter_from == EnterFrom.VIDEO) {
            // The cast expects the item's layout params to be RecyclerView.LayoutParams.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            // The 0 branch resets recycled views. A holder that showed item 0 with a 10dp margin
            // and is rebound at position 3 goes back to 0.
            params.topMargin = if (position == 0) context.dip(10) else 0
        }
    }

    override fun getContentMaxLines() = 2

    override fun getTextMaxLines() = 2
}
