/*
 * Fills the live-room header: title, time, collect count and a collect button that toggles
 * collecting. CollectButtonWrapper around the button and FavoriteArticleApi on the holder's
 * context are each made once per holder. Every click hands both to
 * LiveFavoriteHelper.toggleCollect together with the count view. bind also stores the room it was
 * given.
 */
package com.ss.android.caijing.breadfinance.live.detail.wrapper

import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.follow.CollectButtonWrapper
import com.ss.android.caijing.breadfinance.live.LiveFavoriteHelper
import com.ss.android.caijing.breadfinance.profile.favorite.feed.FavoriteArticleApi
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

/**
 * 直播间的收藏及标题时间
 */
class RoomCollectViewHolder(view: View) : ViewVisibilityController(view) {

    companion object{
        @JvmField
        var quickRedirect:ChangeQuickRedirect? = null
    }

    private val titleView:TextView = view.findViewById<View>(R.id.tv_title) as TextView

    private val collectView = view.findViewById<View>(R.id.tv_collect) as TextView
    private val timeView = view.findViewById<View>(R.id.tv_time) as TextView
    private val collectCountView = view.findViewById<View>(R.id.tv_collect_num) as TextView

    private var collectHelper = CollectButtonWrapper(collectView)
    private var favoriteManager = FavoriteArticleApi(getContext())

    private var roomInfo: LiveInfo? = null

    fun bind(roomInfo: LiveInfo) {
        // If a ChangeQuickRedirect is installed and PatchProxy supports this call, it is
        // dispatched there and the body is skipped.
        if (quickRedirect != null && PatchProxy.isSupport(arrayOf(roomInfo), this, quickRedirect, false, 4085, arrayOf(LiveInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(roomInfo), this, quickRedirect, false, 4085, arrayOf(LiveInfo::class.java), Void.TYPE)
            return
        }
        this.roomInfo = roomInfo
        titleView.text = roomInfo.title
        timeView.text = "时间：${roomInfo.format_live_time}"
        // formatCompact shortens the count before the "人收藏" suffix is appended.
        collectCountView.text = AmountFormatter.formatCompact(roomInfo.collect_count.toFloat())+"人收藏"
        // Sets the button's starting look from the server flag before any click.
        collectHelper.updateFavoriteState(roomInfo.is_collect)
        // The handler captures the room passed to this bind.
        collectView.setThrottledClickListener {
            LiveFavoriteHelper.toggleCollect(getContext(), roomInfo, favoriteManager, collectHelper, collectCountView)
            // The event is sent after toggleCollect and reads is_collect at that moment: status
            // "0" when it is true, "1" when it is false.
            DeviceIdUtils.sendEvent("live_room_collect_click", "room_id" to roomInfo.room_id.toString(), "name" to roomInfo.title,
                    "status" to if(roomInfo.is_collect) "0" else "1")
        }
    }
}
