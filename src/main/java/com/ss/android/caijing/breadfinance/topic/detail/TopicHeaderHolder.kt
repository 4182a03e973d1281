/*
 * bind stores the response, then fills the header in three steps: images and name, the two counts,
 * and the introduction. One holder serves both header layouts. The avatar is looked up with a safe
 * cast so a layout may omit it, and withPrefix chooses between the bare name and the topic_name
 * string. Counts are hidden together only when both are zero, and the intro is hidden when the
 * description is blank.
 */
package com.ss.android.caijing.breadfinance.topic.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.topic.TopicDetailResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.topic.TopicIconHelper
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.stock.imageloader.ImageLoader2

/**
 * Binds a topic's name, images, counts and introduction into a topic detail header.
 */
class TopicHeaderHolder(view: View, private val withPrefix: Boolean) : ViewVisibilityController(view) {

    private val nameView = view.findViewById(R.id.topic_name) as TextView

    // Not every header layout contains an avatar image
    private val avatarView = view.findViewById(R.id.topic_image) as? ImageView

    /**
     * Unlike the avatar, this cast is not safe, so every layout given to this holder needs
     * iv_top_background.
     */
    private var bannerView = view.findViewById(R.id.iv_top_background) as ImageView

    private val readCountView = view.findViewById(R.id.read_count) as TextView

    private val discussionCountView = view.findViewById(R.id.discussion_count) as TextView

    private val introView = view.findViewById(R.id.topic_intro) as TextView

    private var topicData: TopicDetailResponse? = null

    fun bind(topicData: TopicDetailResponse) {
        this.topicData = topicData
        bindHeader(topicData)
        bindCounts(topicData)
        bindIntro(topicData)
    }

    private fun bindHeader(response: TopicDetailResponse) {
        // The placeholder icon is chosen from forum_id; when the layout has no avatar, this whole
        // step is skipped.
        avatarView?.apply {
            ImageLoader2.getInstance().displayWithPlaceholderFlag(
                    response.avatar_url,
                    TopicIconHelper.getIconRes(response.forum_id),
                    this,
                    true
            )
        }
        ImageLoader2.getInstance().display(response.banner_url, bannerView)
        val topicName = response.forum_name
        // The flag reads inverted: withPrefix true shows the name as is, false formats it through
        // topic_name.
        nameView.text = if (!withPrefix) {
            getContext().getString(R.string.topic_name, topicName)
        } else {
            topicName
        }
    }

    private fun bindCounts(response: TopicDetailResponse) {
        // Both texts are set before the visibility check, so they are refreshed even when hidden.
        readCountView.text = getContext().getString(
                R.string.topic_read_count,
                AmountFormatter.formatCompact(response.read_count.toFloat())
        )

        discussionCountView.text = getContext().getString(
                R.string.topic_discussion_count,
                AmountFormatter.formatCompact(response.talk_count.toFloat())
        )

        // Both views share one rule: with read_count 1500 and talk_count 0, both stay visible and
        // the discussion count shows a formatted zero.
        if (response.read_count == 0 && response.talk_count == 0) {
            readCountView.visibility = View.GONE
            discussionCountView.visibility = View.GONE
        } else {
            readCountView.visibility = View.VISIBLE
            discussionCountView.visibility = View.VISIBLE
        }
    }

    private fun bindIntro(response: TopicDetailResponse) {
        // A whitespace-only description counts as blank. The hidden view keeps its earlier text,
        // since it is not cleared.
        if (response.description.isNotBlank()) {
            introView.text = getContext().getString(R.string.topic_introduction, response.description)
            introView.visibility = View.VISIBLE
        } else {
            introView.visibility = View.GONE
        }
    }
}
