/*
 * Binds one hot-topic Section to a card view and wires its clicks: the whole card opens the topic
 * detail screen and logs a click event, while the description and time lines open the article
 * attached to the section. TopicSectionPagerAdapter creates one holder per page and calls bind
 * once, right after inflating item_topic_hot. Each method yields to a PatchProxy patch when one
 * handles the call.
 */
package com.ss.android.caijing.breadfinance.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.topic.Section
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.newsdetail.activity.NewsDetailActivity
import com.ss.android.caijing.breadfinance.topic.TopicDetailType
import com.ss.android.caijing.breadfinance.topic.detail.TopicDetailActivity
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import kotlinx.android.synthetic.main.item_topic_hot.view.*

class TopicCardViewHolder(view: View) : ViewVisibilityController(view) {
    companion object {
        // Hotfix hook checked by PatchProxy
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // These views are looked up through the synthetic accessors for item_topic_hot, so the view
    // passed in must contain iv_background, tv_desc and tv_time.
    private val backgroundImage: ImageView = view.iv_background
    private val descText: TextView = view.tv_desc
    private val timeText: TextView = view.tv_time

    fun bind(data: Section) {
        if (PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 3518, arrayOf(Section::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(data), this, changeQuickRedirect, false, 3518, arrayOf(Section::class.java), Void.TYPE)
            return
        }

        // The description and time shown belong to the section's article, not to the section
        // itself.
        ImageLoader2.getInstance().display(data.background_image, backgroundImage)
        descText.text = data.article.title
        timeText.text = data.article.format_time
        
        // A card click opens TopicDetailActivity with the RECOMMEND detail type and then records
        // the section title; because the description and time views have listeners of their own,
        // taps on them are handled there and do not reach this one.
        view.setThrottledClickListener {
            context.startActivity(TopicDetailActivity.createIntent(context, data.section_id, data.section_title, TopicDetailType.RECOMMEND.type))
            trackCardClick(data.section_title)
        }
        
        descText.setThrottledClickListener {
            openNewsDetail(data)
        }
        
        timeText.setThrottledClickListener {
            openNewsDetail(data)
        }
    }

    private fun openNewsDetail(data: Section) {
        if (PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 3519, arrayOf(Section::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(data), this, changeQuickRedirect, false, 3519, arrayOf(Section::class.java), Void.TYPE)
            return
        }

        // Arguments are positional: the article's offline URL, two string resources, the group id
        // and id, an empty string, the article's url, two false flags, its article_url, and
        // finally the basic feed info turned into a string.
        context.startActivity(NewsDetailActivity.createDetailIntent(context,
                data.article.offline_url,
                context.getString(R.string.news),
                data.article.group_id,
                data.article.id,
                context.getString(R.string.topic_hot_header),
                "",
                data.article.url,
                false,
                false,
                data.article.article_url,
                data.article.getBasicFeedInfo().toString()))
    }

    private fun trackCardClick(value: String) {
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 3520, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 3520, arrayOf(String::class.java), Void.TYPE)
            return
        }

        // Sends the main_hotspot_card_click event with the section title under the name key.
        DeviceIdUtils.sendEvent("main_hotspot_card_click","name" to value)
    }
}
