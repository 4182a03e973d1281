/*
 * Shows a video article that plays inline in the feed. bind stores the video and group ids and
 * leaves cover, duration and media view setup to VideoFeedHelper. It also wires the poster and
 * play button, which check edit mode first; in edit mode, taps only toggle selection. Outside edit
 * mode, an item click opens VideoDetailActivity with the ids stored by the last bind.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.videodetail.VideoDetailActivity
import com.ss.android.caijing.breadfinance.videoshop.VideoFeedHelper
import com.ss.android.videoshop.mediaview.SimpleMediaView

open class SimpleVideoViewHolder(itemView: View) : NewsFeedViewHolder(itemView) {
    private val videoView: SimpleMediaView = itemView.findViewById(R.id.video_view)
    private val playButton: ImageView = itemView.findViewById(R.id.iv_play)
    private val durationText: TextView = itemView.findViewById(R.id.tv_video_duration)
    private val posterView: ImageView = itemView.findViewById(R.id.iv_video_poster)
    private var videoId: String = ""
    private var groupId: String = ""

    override fun bind(article: Article, position: Int) {
        super.bind(article, position)
        groupId = article.group_id
        videoId = article.video_id
        contentView.text = article.title
        // positionInRV is one-based, so adapter position 0 is stored as 1.
        article.positionInRV = position + 1
        VideoFeedHelper.bindCoverAndDuration(article, posterView, durationText)
        VideoFeedHelper.bindMediaView(article, videoView, 100)
        initContentView(article.title)

        if (article.isInEditMode) {
            videoView.j()
        }

        posterView.setOnClickListener {
            if (!article.isInEditMode) {
                // The command is forwarded only when i() returns false; otherwise the poster tap
                // does nothing.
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
    }

    override fun dealItemViewClickEvent(isFromClick: Boolean) {
        // Returning before super means the parent's click handling never runs in edit mode.
        if (article.isInEditMode) {
            toggleSelected()
            return
        }
        super.dealItemViewClickEvent(isFromClick)
        videoView.j()
        // videoId and groupId come from the last bind, so bind must run before any click.
        val videoIntent = VideoDetailActivity.createIntent(context, videoId, groupId, article, isFromClick)
        context.startActivity(videoIntent)
    }

    /**
     * Both limits are two lines, overriding the parent's values.
     */
    override fun getContentMaxLines() = 2

    override fun getTextMaxLines() = 2
}
