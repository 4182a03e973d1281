/*
 * createCoverLayout inflates the bar once and hands the same view to the host on every call,
 * pinned to the bottom. handleEvent turns player events into label and time updates and into calls
 * to showToolbar. showToolbar is the one place the bar's visibility changes and the only sender of
 * 305 and 306. The play/pause text sends commands to the player through execCommand, and the
 * auto-hide runnable goes through showToolbar like any other hide.
 */
package com.ss.android.caijing.breadfinance.videoshop

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.ss.android.caijing.breadfinance.R
import com.ss.android.videoshop.command.VideoEventCommand
import com.ss.android.videoshop.event.VideoEventInfo
import com.ss.android.videoshop.f.b_2
import com.ss.android.videoshop.f.h
import com.ss.android.videoshop.layer.base.BaseVideoLayer
import java.util.Collections

/**
 * Bottom bar with play/pause and the times. A single tap (304) shows or hides it; showing sends 305
 * and hiding 306 to the other layers, so the thin progress bar steps aside. It hides itself after
 * [AUTO_HIDE_MS] while the video plays.
 */
class VideoToolbarLayer : BaseVideoLayer() {

    companion object {
        const val AUTO_HIDE_MS = 3000L
    }

    private var toolbarView: View? = null
    private var playPauseText: TextView? = null
    private var currentTimeText: TextView? = null
    private var totalTimeText: TextView? = null
    /**
     * Main-thread handler for the delayed hide; showToolbar removes any pending hide before it
     * acts.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val autoHide = Runnable { showToolbar(false) }

    private val supportedEvents = arrayListOf(100, 101, 102, 104, 200, 304)

    override fun createCoverLayout(context: Context?): MutableMap<View, RelativeLayout.LayoutParams> {
        // The view and its text views are built only on the first call; later calls reuse them.
        if (toolbarView == null) {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_video_toolbar, null)
            playPauseText = view.findViewById(R.id.tv_video_play_pause)
            currentTimeText = view.findViewById(R.id.tv_video_current_time)
            totalTimeText = view.findViewById(R.id.tv_video_total_time)
            playPauseText?.setOnClickListener {
                val playing = videoStateInquirer?.isPlaying ?: false
                // A playing video gets 208, otherwise 207. The label flips at once, without
                // waiting for the player.
                execCommand(VideoEventCommand(if (playing) 208 else 207))
                playPauseText?.setText(if (playing) R.string.home_video_play else R.string.home_video_pause)
            }
            toolbarView = view
        }
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        return Collections.singletonMap(toolbarView!!, params)
    }

    override fun handleEvent(event: VideoEventInfo?): Boolean {
        when (event?.type) {
            304 -> showToolbar(toolbarView?.visibility != View.VISIBLE)
            // These three hide the bar, which also cancels a pending auto-hide.
            100, 101, 102 -> showToolbar(false)
            104 -> playPauseText?.setText(R.string.home_video_pause)
            // Only an h event updates the times; the total text gets a leading '/' so the pair
            // reads as current then total.
            200 -> if (event is h) {
                currentTimeText?.text = com.ss.android.videoshop.k.a_2.a(event.a())
                totalTimeText?.text = "/" + com.ss.android.videoshop.k.a_2.a(event.c())
            }
        }
        return false
    }

    /**
     * Example: a tap while the bar is hidden and the video plays makes the bar visible, sends 305
     * and schedules a hide in 3000 ms. A second tap before then hides it, cancels that hide and
     * sends 306.
     */
    private fun showToolbar(show: Boolean) {
        val view = toolbarView ?: return
        handler.removeCallbacks(autoHide)
        // Nothing happens when the bar is already in the requested state, so 305 or 306 is not
        // sent twice; the pending hide was still cancelled above.
        if (show == (view.visibility == View.VISIBLE)) {
            return
        }
        view.visibility = if (show) View.VISIBLE else View.GONE
        host?.notifyEvent(b_2(if (show) 305 else 306))
        // No timer while paused, so a bar shown on a paused video stays until a tap or an event
        // hides it.
        if (show && videoStateInquirer?.isPlaying == true) {
            handler.postDelayed(autoHide, AUTO_HIDE_MS)
        }
    }

    override fun getPriority(): Int = 2

    override fun getLayerId(): Int = 2

    override fun isStickyLayer(): Boolean = true

    override fun getSupportedEvents(): ArrayList<Int> = supportedEvents
}
