/*
 * Renders one live room card and wires its clicks. bind stores the LiveInfo, position and article
 * flag in fields, fills the cover, title, speaker, collect count and time, and styles the status
 * badge from data.status. It then sets up either an enter-live button or the collect toggle. A tap
 * on the card opens LiveDetailActivity and then reports an analytics event through trackClick,
 * whose event name and fields depend on inArticle. The collect click handler reads liveInfo,
 * inArticle and position from the fields set by the latest bind, so bind must run before any
 * click.
 */
package com.ss.android.caijing.breadfinance.live.list.adapter

import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.follow.CollectButtonWrapper
import com.ss.android.caijing.breadfinance.live.LiveFavoriteHelper
import com.ss.android.caijing.breadfinance.live.detail.LiveDetailActivity
import com.ss.android.caijing.breadfinance.login.LoginDialog
import com.ss.android.caijing.breadfinance.profile.favorite.feed.FavoriteArticleApi
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.toStringMap
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.EnterFrom
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import org.jetbrains.anko.p
import org.json.JSONObject
import pl.droidsonroids.gif.GifImageView

class LiveRoomCardView(view: View) : ViewVisibilityController(view = view) {

    /**
     * Holds the latest bound item; the collect click handler passes this field, not its own
     * parameter, to LiveFavoriteHelper.toggleCollect.
     */
    private var liveInfo: LiveInfo? = null
    private val itemView = view
    private val coverImage = itemView.findViewById(R.id.iv_live_room_cover) as ImageView
    private val titleView = itemView.findViewById(R.id.tv_title) as TextView
    private val descriptionView = itemView.findViewById(R.id.tv_description) as TextView
    private val timeView = itemView.findViewById(R.id.tv_time) as TextView
    private val statusView = itemView.findViewById(R.id.tv_status) as TextView
    private val gifView = itemView.findViewById(R.id.iv_gif) as GifImageView
    private val collectView = itemView.findViewById(R.id.tv_collect) as TextView //收藏按钮和进入直播按钮是同一个view，直播状态为直播中的时候设置文字为进入直播
    private val collectCountView = itemView.findViewById(R.id.tv_collect_num) as TextView
    private val topDivider = itemView.findViewById(R.id.top_divider) as View
    private val bottomDivider = itemView.findViewById(R.id.bottom_divider) as View
    private val favoriteHelper  = FavoriteArticleApi(getContext())
    /**
     * updateCollectState replaces this with a new wrapper on each call; it stays null if the card
     * has only been bound in article mode with status 1.
     */
    private var collectHelper: CollectButtonWrapper? = null
    private var inArticle = false
    /**
     * -1 means no list position was given. Tracking sends position + 1, so row 0 is reported as
     * "1" and an unset position as "0".
     */
    private var position = -1

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The defaults match the list screen's call from LiveRoomViewHolder. basicFeedInfo must parse
     * as a JSON object, because trackClick passes it to JSONObject.
     */
    fun bind(data: LiveInfo, position: Int = -1, inArticle: Boolean = false, groupId: String = "", basicFeedInfo: String = "{}") {
        if (PatchProxy.isSupport(arrayOf<Any?>(data, position, inArticle, groupId, basicFeedInfo), this, changeQuickRedirect, false, 4100, arrayOf(LiveInfo::class.java, Integer.TYPE, java.lang.Boolean.TYPE, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(data, position, inArticle, groupId, basicFeedInfo), this, changeQuickRedirect, false, 4100, arrayOf<Class<*>>(LiveInfo::class.java, Integer.TYPE, java.lang.Boolean.TYPE, String::class.java, String::class.java), Void.TYPE)
            return
        }

        liveInfo = data
        this.inArticle = inArticle
        this.position = position

        ImageLoader2.getInstance().display(data.thumb_image, coverImage)
        titleView.text = data.title
        descriptionView.text = "主讲人：${data.user_info.getName()}"
        collectCountView.text = "${AmountFormatter.formatCompact(data.collect_count.toFloat())}人收藏"
        timeView.text = "时间：${data.format_live_time}"
        // Status 0 shows the about-to-start badge. Status 1 shows the in-live badge with the gif
        // visible and left-aligned, padded text. Statuses 2 and 3 share the finished badge. Any
        // other value matches no branch, so the badge keeps whatever an earlier bind set on this
        // recycled view.
        when (data.status) {
            0 -> {
                statusView.text = getContext().getString(R.string.live_status_about_to_start)
                statusView.setBackgroundResource(R.drawable.bg_roundrect_90_white)
                statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title))
                gifView.visibility = View.GONE
                statusView.gravity = Gravity.CENTER
                statusView.setPadding(0, 0, 0, 0)
            }
            1 -> {
                statusView.text = getContext().getString(R.string.live_status_in_live)
                statusView.setBackgroundResource(R.drawable.bg_roundrect_orange_radius_4)
                statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                gifView.visibility = View.VISIBLE
                statusView.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                statusView.setPadding(p.a(getContext(), 5), 0, 0, 0)
            }
            2, 3 -> {
                statusView.text = getContext().getString(R.string.live_status_finished)
                statusView.setBackgroundResource(R.drawable.bg_roundrect_90_white)
                statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_ignore))
                gifView.visibility = View.GONE
                statusView.gravity = Gravity.CENTER
                statusView.setPadding(0, 0, 0, 0)
            }
        }

        // The listener is set anew on each bind and captures this call's data, groupId and
        // basicFeedInfo; the detail screen is started before tracking runs.
        itemView.setThrottledClickListener {
            it.context.startActivity(LiveDetailActivity.newIntent(it.context, data))
            trackClick(inArticle, data, groupId, basicFeedInfo)
        }


        // In an article the top divider shows instead of the bottom one. A live room (status 1)
        // turns the shared button into an enter-live button and skips updateCollectState. Every
        // other status, and every list card, gets the collect toggle.
        if (inArticle) {
            topDivider.visibility = View.VISIBLE
            bottomDivider.visibility = View.GONE
            if (data.status == 1) {
                collectView.setBackgroundResource(R.drawable.bg_orange_round_corner)
                collectView.text = getContext().getString(R.string.live_enter)
                collectView.setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                collectView.width = p.a(getContext(), 72)
            } else {
                updateCollectState(data)
            }
        } else {
            updateCollectState(data)
        }
    }

    private fun updateCollectState(info: LiveInfo) {
        if (PatchProxy.isSupport(arrayOf<Any?>(info), this, changeQuickRedirect, false, 4101, arrayOf(LiveInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(info), this, changeQuickRedirect, false, 4101, arrayOf<Class<*>>(LiveInfo::class.java), Void.TYPE);
            return
        }
        // A fresh wrapper is made per call, and its state is set from info.is_collect before the
        // click handler is attached.
        collectHelper = CollectButtonWrapper(collectView)
        collectHelper?.let {
            it.updateFavoriteState(info.is_collect)
            collectView.setThrottledClickListener { _ ->
                if (!AccountManager.from(getContext()).isLoggedIn) {
                    LoginDialog.showLogin(getContext(), EnterFrom.LIVE_DETAIL)
                    return@setThrottledClickListener
                }
                LiveFavoriteHelper.toggleCollect(getContext(), liveInfo, favoriteHelper, it, collectCountView)
                // Only list cards report collect clicks. status is "0" when info.is_collect is
                // true and "1" otherwise, and it is read after toggleCollect has run.
                if (!inArticle) {
                    DeviceIdUtils
                            .sendEvent("live_list_collect_click", "position" to (position + 1).toString(),
                                    "room_id" to info.room_id.toString(),
                                    "name" to info.title,
                                    "status" to if (info.is_collect) "0" else "1")
                }
            }
        }
    }

    /**
     * 埋点事件
     * feed 内：直播卡片点击  (feed_detail_live_click)
     * 直播页面：直播卡片点击  (live_list_room_click)
     */
    private fun trackClick(inArticle: Boolean, info: LiveInfo, groupId: String, basicFeedInfo: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(inArticle, info, groupId, basicFeedInfo), this, changeQuickRedirect, false, 4102, arrayOf(java.lang.Boolean.TYPE, LiveInfo::class.java, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(inArticle, info, groupId, basicFeedInfo), this, changeQuickRedirect, false, 4102, arrayOf<Class<*>>(java.lang.Boolean.TYPE, LiveInfo::class.java, String::class.java, String::class.java), Void.TYPE);
            return;
        }
        // List cards send live_list_room_click with the one-based position. Article cards build
        // their event from basicFeedInfo and add no position of their own.
        if (!inArticle) {
            DeviceIdUtils
                    .sendEvent("live_list_room_click", "position" to (position + 1).toString(),
                            "room_id" to info.room_id.toString(),
                            "name" to info.title,
                            "status" to info.status.toString())

        } else {
            // Keys from basicFeedInfo are kept unless they clash with group_id, room_id, name or
            // status, which are overwritten below; with the default "{}" the map holds only those
            // four. A string that is not a JSON object makes JSONObject throw a JSONException.
            val extraMap = JSONObject(basicFeedInfo).toStringMap().toMutableMap()
            extraMap["group_id"] = groupId
            extraMap["room_id"] = info.room_id.toString()
            extraMap["name"] = info.title
            extraMap["status"] = info.status.toString()
            DeviceIdUtils.sendEvent("feed_detail_live_click", extraMap)
        }
    }
}
