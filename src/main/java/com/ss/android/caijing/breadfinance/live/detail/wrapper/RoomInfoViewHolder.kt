/*
 * Shows the host of a live room, name and avatar, and makes the whole view open that user's
 * profile. A click first reports an analytics event carrying room and account fields through
 * reportNameClick. It then starts PgcUserDetailActivity with the host's uid. Both methods check
 * the shared quickRedirect before running their own body.
 */
package com.ss.android.caijing.breadfinance.live.detail.wrapper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.PgcUserDetailActivity
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.stock.imageloader.ImageLoader2

/**
 * 直播房间信息的页面
 */
class RoomInfoViewHolder(view: View) : ViewVisibilityController(view) {

    companion object{
        @JvmField
        var quickRedirect:ChangeQuickRedirect? = null
    }

    private val avatarView: ImageView = view.findViewById<View>(R.id.iv_avatar) as ImageView
    private val descriptionView: TextView = view.findViewById<View>(R.id.tv_description) as TextView

    fun bind(roomInfo: LiveInfo) {
        // If a ChangeQuickRedirect is installed and PatchProxy supports this call, it is
        // dispatched there and the body is skipped.
        if (quickRedirect != null && PatchProxy.isSupport(arrayOf(roomInfo), this, quickRedirect, false, 4082, arrayOf(LiveInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(roomInfo), this, quickRedirect, false, 4082, arrayOf(LiveInfo::class.java), Void.TYPE)
            return
        }
        descriptionView.text = roomInfo.user_info.getName()
        // The avatar is loaded from the host's logo with the loader's default settings.
        ImageLoader2.getInstance().displayDefault(roomInfo.user_info.getLogo(), avatarView)
        // The listener sits on the root view, so a tap anywhere in it, not only on the name, opens
        // the profile.
        view.setThrottledClickListener {
            // The event is sent before startActivity runs.
            reportNameClick(roomInfo)
            getContext().startActivity(PgcUserDetailActivity.createIntent(getContext(), roomInfo.user_info.getUid()))
        }
    }

    private fun reportNameClick(info: LiveInfo) {
        if (quickRedirect != null && PatchProxy.isSupport(arrayOf(info), this, quickRedirect, false, 4083, arrayOf(LiveInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(info), this, quickRedirect, false, 4083, arrayOf(LiveInfo::class.java), Void.TYPE)
            return
        }
        // Sends room id and title plus the host's uid and name, all read from the LiveInfo passed
        // in.
        DeviceIdUtils.sendEvent("live_room_name_click", "room_id" to info.room_id.toString(),
                "name" to info.title,
                "account_id" to info.user_info.getUid(),
                "account_name" to info.user_info.getName())
    }
}
