/*
 * Binds one live comment row. The user header and the reply/resend footer go to wrapper holders,
 * and this class renders the like count, icon state and like area itself. Views are looked up once
 * in init, and bind runs per item. A tap on the like area checks login, sends an analytics event,
 * then passes the comment id and an action code to the FragmentCallback.
 */
package com.ss.android.caijing.breadfinance.live.detail.adapter

import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.live.detail.fragment.FragmentCallback
import com.ss.android.caijing.breadfinance.live.detail.wrapper.UserViewHolder
import com.ss.android.caijing.breadfinance.login.LoginDialog
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.EnterFrom

/**
 * 评论 base view holder
 */
open class CommentViewHolder(view: View, private val liveInfo: LiveInfo?,
                             private val diggActionOperator: FragmentCallback,
                             replyListener: (LiveCommentInfo) -> Unit,
                             resendListener: (LiveCommentInfo) -> Unit)
    : ItemViewHolder(view) {

    private val rootView = view

    private val headerWrapper: UserViewHolder
    /**
     * The wrapper package has a class with this same simple name, so the type is fully qualified
     * to tell it apart from this holder.
     */
    private val footerWrapper: com.ss.android.caijing.breadfinance.live.detail.wrapper.CommentViewHolder

    private val likeContainer: ConstraintLayout
    private val diggCountView: TextView
    private val diggIconView: ImageView

    init {
        headerWrapper = UserViewHolder(rootView.findViewById(R.id.cl_comment_header))
        footerWrapper = com.ss.android.caijing.breadfinance.live.detail.wrapper.CommentViewHolder(rootView.findViewById(R.id.cl_comment_footer), replyListener, resendListener)

        likeContainer = rootView.findViewById<ConstraintLayout>(R.id.like_container)
        diggCountView = rootView.findViewById<TextView>(R.id.tv_digg)
        diggIconView = rootView.findViewById<ImageView>(R.id.iv_digg)
    }

    /**
     * Open so type-specific holders can extend it. Example: digg_count 0 hides the count.
     * digg_count 3 with has_digg true shows "3" in the primary color, and with has_digg false
     * shows it in gray.
     */
    open fun bind(info: LiveCommentInfo) {
        headerWrapper.bind(info)
        footerWrapper.bind(info)

        diggIconView.isSelected = info.has_digg
        diggCountView.text = info.digg_count.toString()

        if (info.digg_count > 0) {
            diggCountView.visibility = View.VISIBLE
            if (info.has_digg) {
                diggCountView.setTextColor(ContextCompat.getColor(rootView.context, R.color.color_primary))
            } else {
                diggCountView.setTextColor(ContextCompat.getColor(rootView.context, R.color.bg_gray))
            }
        } else {
            diggCountView.visibility = View.GONE
        }

        // The like area appears only when status equals the SUCCESS status value, so rows in any
        // other state show no like control.
        likeContainer.visibility = if (info.status == LiveCommentInfo.CommentStatus.SUCCESS.status) View.VISIBLE else View.GONE
        // The listener is set again on every bind so that the closure captures the item now shown,
        // not an earlier item of a recycled row.
        likeContainer.setThrottledClickListener {
            // A logged-out user gets the login dialog instead, and no event or callback is fired.
            if (!AccountManager.from(rootView.context).isLoggedIn()) {
                LoginDialog.showLoginForPraise(rootView.context, EnterFrom.LIVE_DETAIL)
                return@setThrottledClickListener
            }

            // The first argument is the like state the tap asks for, the opposite of the current
            // one. The type is 0 for presenter comments and 1 otherwise.
            trackLikeClick(!info.has_digg, if (info.is_presenter) 0 else 1)

            // action 2 cancels an existing like, action 1 adds one
            if (info.has_digg) {
                diggActionOperator.onItemUpdated(info.comment_id, 2)
            } else {
                diggActionOperator.onItemUpdated(info.comment_id, 1)
            }
        }
    }

    /**
     * Does nothing when liveInfo is null, so rooms without info send no like event.
     */
    private fun trackLikeClick(status: Boolean, type: Int) {
        liveInfo?.let {
            DeviceIdUtils.sendEvent("live_room_like_click",
                    "room_id" to it.room_id.toString(),
                    "name" to it.title,
                    "status" to if (status) "1" else "0",
                    "type" to "$type"
            )
        }
    }
}
