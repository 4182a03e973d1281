/*
 * Binds a home-feed card that shows a title and four topic slots, and lets the user swap in
 * another batch of topics from the server. Tapping the footer starts a spinning icon and a paged
 * fetch through TopicInFeedPresenter. Its listener routes the reply to onChangeSucceed or
 * showNetworkError, and both clear the loading flag and stop the spin. The offset and hasMore
 * fields carry the paging position from one fetch to the next and are reset on each bind.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.home.HomeForumCard
import com.ss.android.caijing.breadapi.response.topic.TopicListInFeedResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder
import com.ss.android.caijing.breadfinance.home.wrapper.TopicCardHolder
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.topic.TopicInFeedPresenter
import com.ss.android.caijing.breadfinance.topic.TopicInFeedPresenter.TopicInFeedListener
import com.ss.android.caijing.breadfinance.topic.TopicType
import com.ss.android.caijing.breadfinance.topic.activity.MoreTopicActivity
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.utils.AnimatorUtils
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

class FeedTopicNowViewHolder(view: View) : ItemViewHolder(view) {
    private val titleView = view.findViewById<TextView>(R.id.title)
    private val moreView = view.findViewById<TextView>(R.id.tv_more)
    private val footerLayout = view.findViewById<LinearLayout>(R.id.layout_topic_now_footer)
    private val refreshIcon = view.findViewById<ImageView>(R.id.iv_refresh)
    /**
     * Fixed at four slots. refreshTopics asks for four topics and onChangeSucceed indexes slots 0
     * to 3, so these counts must stay in step.
     */
    private val topicItems = listOf(
            TopicCardHolder(view.findViewById(R.id.item_topic1)),
            TopicCardHolder(view.findViewById(R.id.item_topic2)),
            TopicCardHolder(view.findViewById(R.id.item_topic3)),
            TopicCardHolder(view.findViewById(R.id.item_topic4)))

    /**
     * Set while a fetch is in flight, so further footer taps are dropped instead of firing
     * overlapping requests.
     */
    private var loading = false

    /**
     * Paging cursor sent with each fetch; resetState and refreshTopics(false) put it back to this
     * start value.
     */
    private var offset = "0_0"
    private var hasMore = true

    private val listener = object : TopicInFeedListener {
        override fun onSuccess(response: TopicListInFeedResponse) {
            onChangeSucceed(response)
        }

        override fun onError() {
            showNetworkError()
        }
    }

    /**
     * Created once per holder with the listener attached, so replies for this card always come
     * back to onChangeSucceed or showNetworkError.
     */
    private val topicLoader = TopicInFeedPresenter(view.context).apply {
        listener = this@FeedTopicNowViewHolder.listener
    }

    fun bindForumCard(forumData: HomeForumCard) {
        // Clears hasMore and loading left over from a card this holder showed earlier.
        resetState()

        titleView.text = forumData.title
        // Only bind when there are enough topics for every card
        val topics = if (forumData.groups.size >= 4) forumData.groups.take(4) else null
        // With only 3 groups, topics is null and no slot is rebound, so each slot keeps whatever
        // it showed before.
        topics?.forEachIndexed { i, topic ->
            topicItems[i].bindTopic(topic)
        }
        // Later refreshes continue from the offset the server supplied for this card, not from the
        // start.
        offset = forumData.offset

        moreView.setThrottledClickListener {
            context.startActivity(MoreTopicActivity.createIntent(context, 1))
            trackMoreClick()
        }

        footerLayout.setThrottledClickListener {
            if (loading) return@setThrottledClickListener
            // hasMore chooses between continuing from offset and restarting: after a reply with
            // has_more false, the next tap starts over.
            refreshTopics(hasMore)
            trackChangeClick()
        }
    }

    private fun onChangeSucceed(response: TopicListInFeedResponse) {
        loading = false
        // Paging state is saved before the empty check, so even an empty batch moves the cursor
        // and updates hasMore.
        offset = response.offset
        hasMore = response.has_more
        // An empty batch leaves the current cards on screen and only stops the spinner.
        if (response.forums.isEmpty()) {
            refreshIcon.clearAnimation()
            return
        }
        // Fade out the current cards; once the first one is done, show the new topics
        topicItems.forEachIndexed { index, holder ->
            if (index == 0) {
                // Only the first card's fade carries the listener, so the new topics are bound
                // once; the other cards fade without one.
                AnimatorUtils.fadeOut(holder.view, object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        // Caps at the last topic received and the last slot. With 2 forums it
                        // gives 1 and fills slots 0 and 1; with 6 forums it gives 3.
                        val forums_max = minOf(response.forums.size - 1, 3)
                        for (tempIndex in 0..forums_max) {
                            AnimatorUtils.fadeIn(topicItems[tempIndex].view)
                            topicItems[tempIndex].bindTopic(response.forums[tempIndex])
                        }
                        // Slots beyond the new batch get an empty click listener, so taps there do
                        // nothing. They are not passed to fadeIn.
                        for (index in forums_max + 1..3) {
                            topicItems[index].view.setThrottledClickListener {}
                        }
                        refreshIcon.clearAnimation()
                    }
                }, endAlpha = holder.view.alpha)
            } else {
                AnimatorUtils.fadeOut(holder.view, endAlpha = holder.view.alpha)
            }
        }
    }

    private fun showNetworkError() {
        loading = false
        refreshIcon.clearAnimation()
        // offset and hasMore stay unchanged, so the next tap asks for the same page again.
        CenterToast.showToast(context, context.getString(R.string.network_sucks))
    }

    private fun resetState() {
        offset = "0_0"
        hasMore = true
        loading = false
    }

    private fun refreshTopics(isLoadMore: Boolean) {
        // When isLoadMore is false, the cursor goes back to the start value before fetching.
        if (!isLoadMore) offset = "0_0"
        loading = true
        refreshIcon.startAnimation(AnimatorUtils.createRotationAnimation())
        // Requests four topics, one per slot, of the in-feed topic type.
        topicLoader.fetchTopicInFeed(offset, 4, TopicType.IN_FEED.type)
    }

    private fun trackMoreClick() {
        DeviceIdUtils.sendEvent("main_topic_more_click")
    }

    private fun trackChangeClick() {
        DeviceIdUtils.sendEvent("main_topic_change_click")
    }
}
