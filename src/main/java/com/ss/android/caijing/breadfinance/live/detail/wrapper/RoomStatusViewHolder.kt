/*
 * Shows a live room's status (upcoming, live, ended) and holds the switch for showing only the
 * presenter's content. A user toggle goes through the listener set in init to whatever
 * PresenterOperator setOperator last stored. Until setOperator is called, the null-safe call drops
 * toggles. bindStatus redraws the status views and then sets the switch through setSwitchChecked,
 * which outside callers can also use on its own.
 */
package com.ss.android.caijing.breadfinance.live.detail.wrapper

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.uiwidgets.SwitchButton
import org.jetbrains.anko.dip
import pl.droidsonroids.gif.GifImageView

/**
 * 直播状态及只看主播开关
 */
class RoomStatusViewHolder(view: View) : ViewVisibilityController(view) {

    companion object{
        @JvmField
        var quickRedirect:ChangeQuickRedirect? = null
    }

    /**
     * Receives the switch's checked state on each change; the holder keeps one receiver at a time.
     */
    interface PresenterOperator {
        fun onSwitchChanged(checked: Boolean)
    }

    private val statusView = view.findViewById<View>(R.id.tv_status) as TextView
    private val liveIconView = view.findViewById<View>(R.id.iv_live_icon) as ImageView
    private val gifView = view.findViewById<View>(R.id.iv_gif) as GifImageView
    private val switchButton = view.findViewById<View>(R.id.sb_key_speaker) as SwitchButton

    /**
     * Null until setOperator; each later call replaces it.
     */
    private var operator: PresenterOperator? = null

    init {
        // Registered once at construction but reads operator at change time, so an operator set
        // later still gets the events.
        switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            operator?.onSwitchChanged(isChecked)
        }
    }

    fun setOperator(onlyPresenterOperator: PresenterOperator) {
        if (quickRedirect != null && PatchProxy.isSupport(arrayOf(onlyPresenterOperator), this, quickRedirect, false, 4087, arrayOf(PresenterOperator::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onlyPresenterOperator), this, quickRedirect, false, 4087, arrayOf(PresenterOperator::class.java), Void.TYPE)
            return
        }
        this.operator = onlyPresenterOperator
    }

    /**
     * @param roomInfo 房间信息
     * @param isChecked 开关的状态
     */
    fun bindStatus(roomInfo: LiveInfo, isChecked: Boolean) {
        // The Boolean is passed to PatchProxy as byte 1 or 0; when supported, the call is
        // dispatched there and the body is skipped.
        if (quickRedirect != null && PatchProxy.isSupport(arrayOf(roomInfo, (if (isChecked) 1 else 0).toByte()), this, quickRedirect, false, 4088, arrayOf(LiveInfo::class.java, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(roomInfo, (if (isChecked) 1 else 0).toByte()), this, quickRedirect, false, 4088, arrayOf(LiveInfo::class.java, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        // Values outside 0 to 3 change none of the status views, but the switch below is still
        // set.
        when (roomInfo.status) {
        // 未开始
            0 -> {
                statusView.text = getContext().getString(R.string.live_status_about_to_start)
                // The icon is enabled for statuses 0 and 1 and disabled for 2 and 3.
                liveIconView.isEnabled = true
                gifView.visibility = View.GONE
                statusView.gravity = Gravity.CENTER
                statusView.setPadding(0, 0, 0, 0)
            }
        // 直播中
            1 -> {
                statusView.text = getContext().getString(R.string.live_status_in_live)
                liveIconView.isEnabled = true
                gifView.visibility = View.VISIBLE
                // Only while live is the gif shown, so the text is left-aligned with a 3dp left
                // padding; every other status centres it with no padding.
                statusView.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                statusView.setPadding(getContext().dip(3), 0, 0, 0)
            }
        // 已结束
            2 -> {
                statusView.text = getContext().getString(R.string.live_status_finished)
                liveIconView.isEnabled = false
                gifView.visibility = View.GONE
                statusView.gravity = Gravity.CENTER
                statusView.setPadding(0, 0, 0, 0)
            }
            // Status 3 renders exactly like status 2, with the finished text and a disabled icon.
            3 -> {
                statusView.text = getContext().getString(R.string.live_status_finished)
                liveIconView.isEnabled = false
                gifView.visibility = View.GONE
                statusView.gravity = Gravity.CENTER
                statusView.setPadding(0, 0, 0, 0)
            }
        }
        // Runs for every status, including unmatched ones.
        setSwitchChecked(isChecked)
    }

    fun setSwitchChecked(checked: Boolean) {
        if (quickRedirect != null && PatchProxy.isSupport(arrayOf((if (checked) 1 else 0).toByte()), this, quickRedirect, false, 4089, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf((if (checked) 1 else 0).toByte()), this, quickRedirect, false, 4089, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        // Sets the switch through SwitchButton's no-event setter, not through a user toggle.
        switchButton.setCheckedImmediatelyNoEvent(checked)
    }

}
