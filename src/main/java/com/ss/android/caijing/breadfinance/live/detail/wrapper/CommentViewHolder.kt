/*
 * Drives the footer of one live-room comment from its status. A sent comment shows its publish
 * time and, if replies are allowed, a dot and a reply action. A comment under review shows a
 * spinning sending icon, and a failed one shows a tappable failed group. bind is the single entry
 * point and may run many times on the same holder, so each branch sets every view it touches and
 * either clears or starts the icon animation. Tapping the failed group rewrites the comment to
 * under-review, rebinds it, then hands it to resendListener.
 */
package com.ss.android.caijing.breadfinance.live.detail.wrapper

import android.support.constraint.Group
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.setThrottledClickListeners
import com.ss.android.caijing.breadfinance.uiwidgets.utils.AnimatorUtils
import com.ss.android.caijing.breadfinance.utils.DateFormatUtils
import org.jetbrains.anko.textColor

/**
 * 评论的视图
 */
class CommentViewHolder(
        view: View,
        private val replyListener: (info:LiveCommentInfo) -> Unit,
        private val resendListener: (info:LiveCommentInfo) -> Unit
) : ViewVisibilityController(view) {

    /**
     * Static, so one ChangeQuickRedirect serves every instance; when set, PatchProxy may take over
     * bind and ensureAnimation.
     */
    companion object{
        @JvmField
        var quickRedirect:ChangeQuickRedirect? = null
    }

    private val timeView = view.findViewById<View>(R.id.tv_time) as TextView
    private val dotView = view.findViewById<View>(R.id.view_dot) as View
    private val replyView = view.findViewById<View>(R.id.tv_reply) as TextView

    private val sendingIcon = view.findViewById<View>(R.id.iv_comment_sending_icon) as ImageView
    private val failedGroup = view.findViewById<View>(R.id.group_comment_failed) as Group
    private val sendingGroup = view.findViewById<View>(R.id.group_comment_sending) as Group
    /**
     * Null until the first in-review bind, then reused by every later one.
     */
    private var animation: RotateAnimation? = null

    fun bind(data: LiveCommentInfo) {
        // If a ChangeQuickRedirect is installed and PatchProxy supports this call, the call is
        // dispatched to it and the body below does not run.
        if (quickRedirect != null && PatchProxy.isSupport(arrayOf(data), this, quickRedirect, false, 4063, arrayOf(LiveCommentInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(data), this, quickRedirect, false, 4063, arrayOf(LiveCommentInfo::class.java), Void.TYPE)
            return
        }
        // A status matching none of the three branches leaves the views as an earlier bind left
        // them; only the text colour below is still updated.
        when (data.status) {
            LiveCommentInfo.CommentStatus.SUCCESS.status -> {
                // Stops a spin left over from an earlier in-review bind of this same view.
                sendingIcon.clearAnimation()
                sendingGroup.visibility = View.GONE
                failedGroup.visibility = View.GONE
                timeView.visibility = View.VISIBLE
                // publish_time is in seconds and the formatter gets milliseconds, e.g. 60 becomes
                // 60000.
                timeView.text = DateFormatUtils.formatDateTimeSmart(data.publish_time * 1000)
                if (data.can_reply) {
                    dotView.visibility = View.VISIBLE
                    replyView.visibility = View.VISIBLE
                    // The handler captures this exact data object, so the reply goes out for the
                    // comment bound at this moment.
                    replyView.setThrottledClickListener {
                        replyListener(data)
                    }
                } else {
                    dotView.visibility = View.GONE
                    replyView.visibility = View.GONE
                }
            }
            LiveCommentInfo.CommentStatus.IN_REVIEW.status -> {
                // Must run before startAnimation, or the first in-review bind would pass a null
                // animation.
                ensureAnimation()
                sendingGroup.visibility = View.VISIBLE
                failedGroup.visibility = View.GONE
                sendingIcon.startAnimation(animation)
                replyView.visibility = View.GONE
                dotView.visibility = View.GONE
                timeView.visibility = View.GONE
            }
            LiveCommentInfo.CommentStatus.FAILED.status -> {
                sendingIcon.clearAnimation()
                sendingGroup.visibility = View.GONE
                timeView.visibility = View.GONE
                dotView.visibility = View.GONE
                replyView.visibility = View.GONE
                failedGroup.visibility = View.VISIBLE
                failedGroup.setThrottledClickListeners {
                    // 重置时间和状态
                    data.publish_time = System.currentTimeMillis() / 1000
                    data.status = LiveCommentInfo.CommentStatus.IN_REVIEW.status
                    // Rebinding first switches this row to the sending state before resendListener
                    // gets the updated object.
                    bind(data)
                    // 重发消息
                    resendListener(data)
                }
            }
        }

        val resources = getContext().resources
        // Runs after whichever branch matched: replyable comments get the title colour, others the
        // ignore colour.
        timeView.textColor = if (data.can_reply) {
            resources.getColor(R.color.text_title)
        } else {
            resources.getColor(R.color.text_ignore)
        }
    }

    /**
     * Builds the rotation at most once per holder; later calls keep the existing instance.
     */
    private fun ensureAnimation() {
        if (quickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(), this, quickRedirect, false, 4064, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, quickRedirect, false, 4064, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        if (animation == null) {
            animation = AnimatorUtils.createRotationAnimation()
        }
    }
}
