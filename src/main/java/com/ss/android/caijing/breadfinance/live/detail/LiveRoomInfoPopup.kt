/*
 * Shows a full-width popup about a live room and an optional article. The constructor inflates the
 * layout, wraps it in a focusable PopupWindow that outside taps can close, and binds whichever
 * data is non-null. Callers then show it, may register a dismiss callback, and close it through
 * dismissPopup or the layout's buttons.
 */
package com.ss.android.caijing.breadfinance.live.detail

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.live.detail.wrapper.ArticleViewHolder
import com.ss.android.caijing.breadfinance.live.detail.wrapper.RoomInfoViewHolder
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

class LiveRoomInfoPopup(
    context: Context,
    private val liveInfo: LiveInfo?,
    article: Article?
) {
    private val popupView = LayoutInflater.from(context)
        .inflate(R.layout.layout_live_room_info_popup, null, false)
    /**
     * The popup matches the parent's width and wraps its content's height; being focusable and
     * outside-touchable lets outside taps and the back key close it.
     */
    private val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        isOutsideTouchable = true
        animationStyle = R.style.popmenu_animation
        isFocusable = true
        // Before Marshmallow a PopupWindow without a background ignores outside touches and the back
        // key, so this transparent drawable lets it dismiss.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setBackgroundDrawable(ColorDrawable(0x00000000))
        }
    }
    private val fakeBackButton: View = popupView.findViewById(R.id.fake_back_button)
    private val fakeDismissButton: View = popupView.findViewById(R.id.fake_dismiss_button)

    init {
        // Each holder is bound only when its data is present, so a null room or article leaves
        // that section unbound.
        liveInfo?.let { RoomInfoViewHolder(popupView.findViewById<View>(R.id.host_info)).bind(it) }
        article?.let { ArticleViewHolder(popupView.findViewById<View>(R.id.feed_article)).bind(it) }
        // Reports the detail click with status "0" and the top switch before dismissing; both
        // reports are skipped when liveInfo is null.
        fakeDismissButton.setOnClickListener {
            reportDetailClick(false)
            reportTopSwitch()
            dismissPopup()
        }
        // This button finishes the host Activity instead of only closing the popup.
        fakeBackButton.setOnClickListener(CloseActivityListener(context))
    }

    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        popupWindow.showAtLocation(parent, gravity, x, y)
    }

    fun dismissPopup() {
        popupWindow.dismiss()
    }

    /**
     * PopupWindow holds one dismiss listener, so each call replaces the previous callback.
     */
    fun setOnDismissCallback(onDismiss: () -> Unit) {
        popupWindow.setOnDismissListener(DismissCallbackListener(onDismiss))
    }

    /**
     * Maps status true to "1" and false to "0"; nothing is sent without liveInfo.
     */
    private fun reportDetailClick(status: Boolean) {
        liveInfo?.let { roomInfo ->
            DeviceIdUtils.sendEvent(
                "live_room_detail_click",
                "room_id" to "${roomInfo.room_id}",
                "name" to roomInfo.title,
                "status" to (if (status) "1" else "0")
            )
        }
    }

    private fun reportTopSwitch() {
        liveInfo?.let { roomInfo ->
            DeviceIdUtils.sendEvent(
                "live_room_top_switch",
                "room_id" to "${roomInfo.room_id}",
                "name" to roomInfo.title,
                "status" to "0"
            )
        }
    }
}
