/*
 * Shows a live-room entry with a selection checkbox. bind sizes the content container, syncs the
 * checkbox, fills the title, first cover image, speaker and time labels, then installs a click
 * handler. In edit mode a click flips the article's selection and posts a FavoriteChangeEvent
 * keyed by room id and type. Otherwise the click copies the article's live fields into a LiveInfo
 * and opens the live detail screen.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder
import com.ss.android.caijing.breadfinance.live.detail.LiveDetailActivity
import com.ss.android.caijing.breadfinance.profile.favorite.FavoriteChangeEvent
import com.ss.android.caijing.breadfinance.profile.favorite.feed.FavoriteArticleId
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import org.greenrobot.eventbus.EventBus

class LiveFeedViewHolder(itemView: View) : ItemViewHolder(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.tv_title)
    private val coverView: ImageView = itemView.findViewById(R.id.iv_live_room_cover)
    private val authorView: TextView = itemView.findViewById(R.id.tv_description)
    private val timeView: TextView = itemView.findViewById(R.id.tv_time)
    private val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)
    private val container: ViewGroup = itemView.findViewById(R.id.cl_content)

    fun bind(article: Article, position: Int) {
        container.layoutParams.width = com.bytedance.common.utility.l.a(context)

        bindCheckBox(article)
        titleView.text = article.title
        // Only the first cover URL is loaded, and an empty list skips the image load.
        article.cover_url.takeIf { it.isNotEmpty() }?.let { ImageLoader2.getInstance().display(it[0], coverView) }
        // A null pgc_media leaves just the label prefix with an empty name.
        authorView.text = "主讲人：${article.pgc_media?.getName() ?: ""}"
        timeView.text = "时间：${article.format_time}"
        // The listener is replaced on every bind, so it acts on the article bound last.
        // isInEditMode is read when the tap happens, not when bound.
        itemView.setThrottledClickListener {
            if (article.isInEditMode) {
                toggleFavorite(article)
            } else {
                val liveInfo = LiveInfo()
                // This is set to true whatever the article holds.
                liveInfo.is_collect = true
                liveInfo.title = article.title
                liveInfo.format_live_time = article.format_time
                liveInfo.room_id = article.room_id
                liveInfo.status = article.live_status
                article.pgc_media?.also { liveInfo.user_info = it }
                it.context.startActivity(LiveDetailActivity.newIntent(it.context, liveInfo))
            }
        }
    }

    private fun bindCheckBox(article: Article) {
        checkBox.isChecked = article.isSelected
        checkBox.visibility = if (article.isInEditMode) View.VISIBLE else View.GONE
    }

    private fun toggleFavorite(article: Article) {
        // Selection state lives on the article, so it survives view recycling. The checkbox only
        // mirrors it, and bindCheckBox restores it on rebind.
        article.isSelected = !article.isSelected
        checkBox.isChecked = article.isSelected
        // room_id and type are sent as strings through toString.
        EventBus.getDefault().post(FavoriteChangeEvent(article.isSelected, FavoriteArticleId(article.room_id.toString(), article.type.toString())))
    }
}
