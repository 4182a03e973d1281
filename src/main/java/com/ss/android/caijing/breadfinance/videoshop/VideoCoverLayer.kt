/*
 * A player layer that lays a full-size cover over the video, holding a poster, a spinning loading
 * icon, a retry prompt and a mobile-data prompt. createCoverLayout inflates these views once.
 * handleEvent then shows or hides each part for every event code listed in EventCodeList, and each
 * listed code has a branch there. The retry and data-traffic views send command 207 back to the
 * player through execCommand. The data prompt also sends 208, and the shared
 * DataTrafficHelper.isEnabled flag suppresses it once the user has accepted data use.
 */
package com.ss.android.caijing.breadfinance.videoshop

import android.content.Context
import android.support.constraint.Group
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.common.utility.NetworkUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.videoshop.command.VideoEventCommand
import com.ss.android.videoshop.event.VideoEventInfo
import com.ss.android.videoshop.layer.base.BaseVideoLayer
import java.util.Collections

/**
 * 视频封面图
 */

class VideoCoverLayer : BaseVideoLayer() {

    private var coverView: View? = null
    private var posterView: ImageView? = null
    private var loadingView: ImageView? = null
    private var rotateAnimation: RotateAnimation? = null
    private var retryView: TextView? = null
    private var failedInfoGroup: Group? = null
    private var dataTrafficView: TextView? = null

    /**
     * The same instance is returned by getSupportedEvents, so its init block decides which events
     * reach handleEvent.
     */
    private val eventCodes: ArrayList<Int> = EventCodeList()

    /**
     * Returns a one-entry map placing the cover view at match-parent size.
     */
    override fun createCoverLayout(context: Context?): MutableMap<View, RelativeLayout.LayoutParams> {
        if (PatchProxy.isSupport(arrayOf(context), this, changeRedirect, false, 8868, arrayOf(Context::class.java), MutableMap::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeRedirect, false, 8868, arrayOf(Context::class.java), MutableMap::class.java) as MutableMap<View, RelativeLayout.LayoutParams>
        }
        // Inflating only when coverView is null lets repeated calls reuse the same views.
        if (coverView == null) {
            initViews()
        }
        return Collections.singletonMap(coverView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * Every branch runs inside coverView?.let, so events that arrive before createCoverLayout has
     * inflated the views change nothing. A null event or an unmatched code falls through, and the
     * result always comes from super.handleEvent.
     */
    override fun handleEvent(event: VideoEventInfo?): Boolean {
        if (PatchProxy.isSupport(arrayOf(event), this, changeRedirect, false, 8869, arrayOf(VideoEventInfo::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf(event), this, changeRedirect, false, 8869, arrayOf(VideoEventInfo::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }
        when (event?.type) {
            // This may leave the data prompt hidden, because showDataTrafficPrompt returns early
            // when data use is already allowed or the device is on Wi-Fi; the failure info is
            // hidden either way.
            104 -> {
                coverView?.let {
                    showDataTrafficPrompt()

                    failedInfoGroup?.visibility = View.GONE
                }
            }
            // Shows the cover with the spinner running.
            100 -> {
                coverView?.let {
                    it.visibility = View.VISIBLE
                    showLoading()
                }
            }
            // Resets the cover to the poster alone, hiding the spinner and both prompts.
            101 -> {
                coverView?.let {
                    it.visibility = View.VISIBLE
                    hideLoading()
                    dataTrafficView?.visibility = View.GONE
                    failedInfoGroup?.visibility = View.GONE
                }
            }
            // Stops the spinner but leaves both prompts as they already were.
            102 -> {
                coverView?.let {
                    it.visibility = View.VISIBLE
                    hideLoading()
                }
            }
            // Shows the failure group with the retry text and hides the data prompt, so only one
            // prompt is visible.
            116, 113 -> {
                coverView?.let {
                    it.visibility = View.VISIBLE
                    hideLoading()
                    dataTrafficView?.visibility = View.GONE
                    failedInfoGroup?.visibility = View.VISIBLE
                }
            }
            // Hiding the failure group and spinner before the cover itself means that when a later
            // event shows the cover again, stale prompts do not reappear with it.
            112 -> {
                coverView?.let {
                    failedInfoGroup?.visibility = View.GONE
                    hideLoading()
                    it.visibility = View.GONE
                }
            }
        }
        return super.handleEvent(event)
    }

    /**
     * Inflates with a null parent, because the returned layout params decide the size. The casts
     * need each id to exist in layout_video_cover with the matching view type.
     */
    private fun initViews() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeRedirect, false, 8870, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeRedirect, false, 8870, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        coverView = LayoutInflater.from(context).inflate(R.layout.layout_video_cover, null)
        coverView?.let {
            posterView = it.findViewById<View>(R.id.iv_video_poster) as ImageView
            loadingView = it.findViewById<View>(R.id.iv_loading) as ImageView
            retryView = it.findViewById<View>(R.id.tv_click_to_retry) as TextView
            failedInfoGroup = it.findViewById<View>(R.id.group_failed_info) as Group
            dataTrafficView = it.findViewById<View>(R.id.tv_use_data_traffic) as TextView
            // The icon starts visible but does not spin until showLoading starts the animation.
            loadingView?.visibility = View.VISIBLE
            // Must run before any showLoading call, which passes rotateAnimation to
            // startAnimation.
            initRotateAnimation()
            // Retry hides the failure info, shows the spinner and sends command 207.
            retryView?.setThrottledClickListener(100L, block = {
                failedInfoGroup?.visibility = View.GONE
                showLoading()
                execCommand(VideoEventCommand(207))
            })
            // Setting the shared flag makes every later showDataTrafficPrompt call return early,
            // so the prompt is not shown again.
            dataTrafficView?.setThrottledClickListener(100L, block = {
                DataTrafficHelper.isEnabled = true
                dataTrafficView?.visibility = View.GONE
                execCommand(VideoEventCommand(207))
            })
        }
    }

    private fun initRotateAnimation() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeRedirect, false, 8871, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeRedirect, false, 8871, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // The null check keeps one animation instance, so repeated calls don't replace it.
        if (rotateAnimation == null) {
            // Pivot 0.5 relative to self turns the icon about its own centre, one full 0-to-360
            // turn every 350 ms, restarting from 0 without end.
            rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f)
            rotateAnimation?.duration = 350
            rotateAnimation?.repeatCount = Animation.INFINITE
            rotateAnimation?.repeatMode = Animation.RESTART
        }
    }

    private fun showLoading() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeRedirect, false, 8872, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeRedirect, false, 8872, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        loadingView?.visibility = View.VISIBLE
        loadingView?.startAnimation(rotateAnimation)
    }

    /**
     * clearAnimation stops the infinite rotation that showLoading started.
     */
    private fun hideLoading() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeRedirect, false, 8873, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeRedirect, false, 8873, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        loadingView?.visibility = View.GONE
        loadingView?.clearAnimation()
    }

    /**
     * Priority and layer id are both 3; the player uses these values for this layer.
     */
    override fun getPriority(): Int = 3

    override fun getLayerId(): Int = 3

    override fun isStickyLayer(): Boolean = true

    override fun getSupportedEvents(): ArrayList<Int> = eventCodes

    // 非 Wi-Fi 网络下暂停播放，提示是否使用流量
    private fun showDataTrafficPrompt() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeRedirect, false, 8874, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeRedirect, false, 8874, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Once data use has been accepted, no prompt and no 208 command are sent.
        if (DataTrafficHelper.isEnabled) {
            return
        }
        // With no network at all, or on Wi-Fi, nothing changes here.
        if (NetworkUtils.isNetworkAvailable(context) && !NetworkUtils.isWifi(context)) {
            execCommand(VideoEventCommand(208))
            dataTrafficView?.visibility = View.VISIBLE
            coverView?.visibility = View.VISIBLE
            hideLoading()
        }
    }

    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }

}
