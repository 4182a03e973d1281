/*
 * Renders one topic row and handles taps on it. bindData fills in the icon, title, read count and
 * discussion count from a Topic. It then installs a throttled click listener that opens
 * TopicDetailActivity for the selected or latest topic type and logs a click event. Each bind
 * replaces the previous listener, so a recycled holder reacts only for the topic bound to it last.
 * Every method, and the click lambda, first defers to the PatchProxy redirect when that redirect
 * supports the call.
 */
package com.ss.android.caijing.breadfinance.topic.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.topic.Topic
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.topic.TopicDetailType
import com.ss.android.caijing.breadfinance.topic.detail.TopicDetailActivity
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import com.ss.android.caijing.breadfinance.topic.TopicIconHelper
import com.ss.android.caijing.breadfinance.setThrottledClickListener

class TopicViewHolder(
        view: View
) : ItemViewHolder(view) {

    /**
     * The views are looked up once, when the holder is built, so the item layout must contain all
     * four ids; a missing id makes the cast fail at construction.
     */
    private val picture: ImageView = view.findViewById(R.id.iv_picture) as ImageView
    private val title: TextView = view.findViewById(R.id.tv_topic) as TextView
    private val readCount: TextView = view.findViewById(R.id.tv_read_count) as TextView
    private val commentCount: TextView = view.findViewById(R.id.tv_comment_count) as TextView

    fun bindData(topic: Topic) {
        if (PatchProxy.isSupport(arrayOf(topic), this, changeQuickRedirect, false, 7512, arrayOf(Topic::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(topic), this, changeQuickRedirect, false, 7512, arrayOf(Topic::class.java), Void.TYPE)
            return
        }
        // The placeholder resource is chosen from forum_id by TopicIconHelper, and the avatar path
        // and target view are set on the same builder before display starts the load.
        ImageLoader2.getInstance().getDefaultOptions(itemView.context).setPlaceholderRes(TopicIconHelper.getIconRes(topic.forum_id)).setPath(topic.avatar_url).setImageView(picture).build().display()

        title.text = topic.forum_name
        // The counts are widened to Float for the compact formatter, and the formatted text is
        // inserted into the string resources for reads and discussions.
        readCount.text = itemView.context.getString(R.string.topic_read_count, AmountFormatter.formatCompact(topic.read_count.toFloat()))
        commentCount.text = itemView.context.getString(R.string.topic_discussion_count, AmountFormatter.formatCompact(topic.talk_count.toFloat()))

        itemView.setThrottledClickListener { view ->
            if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 7514, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 7514, arrayOf(View::class.java), Void.TYPE)
                return@setThrottledClickListener
            }
            // The type is matched against localized string resources; for example, a type equal to
            // topic_selected opens the detail screen as RECOMMEND. Any type that matches neither
            // string opens nothing.
            when (topic.type) {
                view.context.getString(R.string.topic_selected) -> {
                    view.context.startActivity(TopicDetailActivity.createIntent(view.context, topic.forum_id, topic.forum_name, TopicDetailType.RECOMMEND.type))
                }
                view.context.getString(R.string.topic_latest) -> {
                    view.context.startActivity(TopicDetailActivity.createIntent(view.context, topic.forum_id, topic.forum_name, TopicDetailType.WEITOUTIAO.type))
                }
                else -> {
                }
            }
            // Runs after the when for every click, so taps on unmatched types are still tracked.
            trackClick(topic)
        }
    }

    private fun trackClick(topic: Topic) {
        if (PatchProxy.isSupport(arrayOf(topic), this, changeQuickRedirect, false, 7513, arrayOf(Topic::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(topic), this, changeQuickRedirect, false, 7513, arrayOf(Topic::class.java), Void.TYPE)
            return
        }
        // forum_id is sent as a string; the name and type are sent as they are.
        DeviceIdUtils.sendEvent("topic_list_topic_click",
                "topic_id" to topic.forum_id.toString(),
                "topic_name" to topic.forum_name,
                "type" to topic.type)
    }


    companion object {
        /**
         * Same static redirect slot as in the adapter; while it is null, this holder's PatchProxy
         * checks run the local code.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


}
