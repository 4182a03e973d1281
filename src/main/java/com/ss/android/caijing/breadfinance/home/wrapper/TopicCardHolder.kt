/*
 * Binds one topic to a card view. It loads the topic avatar, with a placeholder icon picked from
 * the forum id, and shows the forum name. It also sets a throttled click handler that opens the
 * topic detail screen and then logs the click. The holder can be rebound, because each bindTopic
 * call sets the picture, title and click listener again.
 */
package com.ss.android.caijing.breadfinance.home.wrapper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.topic.Topic
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.topic.TopicDetailType
import com.ss.android.caijing.breadfinance.topic.TopicIconHelper
import com.ss.android.caijing.breadfinance.topic.detail.TopicDetailActivity
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.stock.imageloader.ImageLoader2

class TopicCardHolder(view: View) : ViewVisibilityController(view) {
    private val pictureView: ImageView = view.findViewById(R.id.iv_picture) as ImageView
    private val titleView: TextView = view.findViewById(R.id.tv_topic) as TextView

    fun bindTopic(topic: Topic) {
        // The placeholder resource comes from TopicIconHelper keyed by forum id, so topics without
        // a loaded avatar still show an icon tied to their forum.
        ImageLoader2.getInstance()
                .displayWithPlaceholder(topic.getAvatar_url(), TopicIconHelper.getIconRes(topic.getForum_id()), pictureView)

        titleView.text = topic.getForum_name()

        // The lambda captures this call's topic, so a rebound view opens and reports the latest
        // topic.
        view.setThrottledClickListener {
            // Opens the detail screen with the forum id, the forum name and the WEITOUTIAO detail
            // type.
            context.startActivity(TopicDetailActivity.createIntent(context, topic.getForum_id(), topic.getForum_name(), TopicDetailType.WEITOUTIAO.type))

            reportTopicClick(topic)
        }
    }

    private fun reportTopicClick(topic: Topic) {
        // The forum id is sent as a string, next to the forum name.
        DeviceIdUtils.sendEvent("main_topic_topic_click",
                "topic_id" to topic.getForum_id().toString(),
                "topic_name" to topic.getForum_name())
    }
}
